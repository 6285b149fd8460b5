/*
 * Builds a user's home page from a first HomePageResult and keeps the state it shares with the
 * runnables and listeners that load and refresh it. The constructor sets up the goods grid with a
 * loading footer, scroll paging and the header's pull gesture. bind must run before any scroll or
 * touch, since both use the loading dialog and page info it sets. Every later load shows the
 * loading dialog, then runs PersonalCenterLoadRunnable on a new thread, with page saying which
 * page to fetch. While the dialog is showing, scrolling starts no further load. Goods are kept
 * flat in items and shown through itemLayout, two to a row.
 */
package cn.zhui.client2639403.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.HomePageResult;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterInfoRunnable;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterLoadRunnable;
import unnamed.PersonalCenterResultListener;
import unnamed.PersonalCenterTouchListener;
import unnamed.ProductGridAdapter;
import unnamed.ProductPair;
import unnamed.UserInfo;

/**
 * A user's home page (ActionParam "&hpUid="): the header with the avatar, name, follow button and
 * counts, the user's posts, and their goods two to a row, 20 a page as the grid is scrolled. A post
 * or goods that was opened reloads the page's counts on return; pulling the header down past its
 * mark loads the page again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	/** The grid's footer; whether more pages are to come. */
	public static class ListFooter extends TextView {
		/**
		 * Not set in this class; it starts false.
		 */
		public boolean hasMore;

		ListFooter(Context context) {
			super(context);
		}
	}

	/** The follow state that the button shows. */
	public static class FollowInfo {
		/**
		 * Set from the page in bind, and to true after a successful follow; both the follow
		 * button's click and its text branch on it.
		 */
		public boolean followed;
		/**
		 * Always written together with the shown follower count, since setFollowCount sets both.
		 */
		public int followCount;
		public UserInfo followData;
	}

	/** How far the header is pulled (negative downwards). */
	public static class ScrollState {
		/**
		 * The Y of the down press minus the current Y, in pixels, updated on every header touch
		 * event. A pull of 80 px downwards gives -80. settleScroll puts it back to 0.
		 */
		public int offset;
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Final, so showItems empties and refills this same list rather than swapping it, and anyone
	 * who got it from getItems sees the change.
	 */
	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	private final FollowInfo followInfo = new FollowInfo();
	private final ScrollState scrollState = new ScrollState();
	private final ListFooter listFooter;
	/**
	 * Grows to 1.5 times its size about its own centre; it is made once and handed out by
	 * getHeartAnim.
	 */
	private final Animation heartAnim = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f);
	private BaseActivity activity;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;
	private ProductGridAdapter adapter;
	/**
	 * The rows that buildLayout makes from items; setLayout can replace it without touching items.
	 */
	private ArrayList<ProductPair> itemLayout = new ArrayList<ProductPair>();
	private HomePageResult.PageInfo pageInfo;
	/**
	 * The page last asked for, counting from 1. onScroll raises it before a load and settleScroll
	 * puts it back to 1; applyPage shows posts only while it is 1.
	 */
	private int page = 1;
	private boolean pendingRefresh;
	private boolean ready;
	/**
	 * The Y of the last down press on the header, kept across events so that every later move is
	 * measured from it.
	 */
	private float downY;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_personal_center, this);
		this.listFooter = new ListFooter(context);
		// The footer reads as loading from the start; bind hides it when there are no goods.
		this.listFooter.setText(R.string.app_loading);
		ListView grid = (ListView) findViewById(R.id.pc_products);
		// Added before any adapter is set, which older Android versions require of addFooterView.
		grid.addFooterView(this.listFooter);
		grid.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Loads the next page only when the rows overflow the screen, the last row is in
				// view, more pages exist and no load is running. Example: with 11 rows (10 goods
				// rows plus the footer), first 6 and visible 5 make 11, which equals the total, so
				// on page 1 of a pageCount of 3 the next load asks for page 2.
				if (visible < total && first + visible == total && page < getPageCount(WeShopPersonalCenterView.this)
						&& !loadingDialog.isShowing()) {
					// Raised before the thread starts, so the load asks for the new page; the
					// dialog, once showing, stops further scroll events from starting a second
					// load.
					page++;
					loadingDialog.show();
					new Thread(new PersonalCenterLoadRunnable(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		// Made once and given every header event after offset is updated, so the offset it can
		// read through getScrollState is current.
		final PersonalCenterTouchListener pull = new PersonalCenterTouchListener(this);
		findViewById(R.id.pc_header).setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Only a down press moves the baseline, so the whole gesture is measured from
					// where it began.
					downY = event.getY();
				}
				scrollState.offset = (int) (downY - event.getY());
				pull.onTouch(view, event);
				// Returning true keeps the rest of the gesture coming to the header after
				// ACTION_DOWN.
				return true;
			}
		});
	}

	/**
	 * Must run once after construction, on the main thread, with a result whose profile and
	 * pageInfo are present.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem, HomePageResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.loadingDialog = LoadingDialog.create(activity);
		activity.showHeader(result.profile.nickname, null);
		activity.addResultListener(new PersonalCenterResultListener(this));
		activity.imageLoader.display(activity, ApiClient.buildImageUrl(activity, result.profile.avatarUrl, 0),
				(RoundImageView) findViewById(R.id.pc_avatar), activity.defaultAvatar, 0, 0, null, 0);
		setNickname(this, result.profile.nickname);
		setFollowCount(this, result.profile.followCount);
		this.followInfo.followed = result.pageInfo.followed;
		// The same isOwner flag picks the title and hides the follow button, so the owner never
		// sees a follow action on their own page.
		getTitleView(this).setText(result.pageInfo.isOwner ? activity.getString(R.string.personal_center_title)
				: activity.getString(R.string.follow_label) + "TA");
		getCountView(this).setText(activity.getString(R.string.follower_count_label) + " " + result.pageInfo.displayName);
		getFollowButton(this).setVisibility(result.pageInfo.isOwner ? GONE : VISIBLE);
		// Needs activity, set above, because showFollow reads its strings through it.
		showFollow();
		getFollowButton(this).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// An already followed user is handled by PersonalCenterInfoRunnable on a new
				// thread; only following is done in this class, by follow.
				if (followInfo.followed) {
					new Thread(new PersonalCenterInfoRunnable(WeShopPersonalCenterView.this)).start();
				} else {
					follow();
				}
			}
		});
		// applyPage runs first because it stores pageInfo, which the scroll check reads. While
		// page is 1, it also fills the posts list.
		applyPage(this, result);
		showItems(this, result.items);
		// With no goods, the empty view shows and the footer is hidden; otherwise the opposite.
		boolean empty = this.items.isEmpty();
		getEmptyView(this).setVisibility(empty ? VISIBLE : GONE);
		this.listFooter.setVisibility(empty ? GONE : VISIBLE);
	}

	/** The signed-in user follows the page's user, through the server. */
	private void follow() {
		// Everything after the first "hpUid=" in the action parameter, so the id must come last.
		// Example: "&hpUid=123" gives "123".
		final String userId = this.actionItem.actionParam.substring(this.actionItem.actionParam.indexOf("hpUid=") + 6);
		// The network call runs off the main thread, and the view changes are posted back through
		// handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// If the call fails or throws, the view is left as it was; the exception is
					// only printed.
					if (ApiClient.follow(activity, userId, true).success) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								followInfo.followed = true;
								// Adds one to the kept count and shows it, so 41 followers become
								// 42.
								setFollowCount(WeShopPersonalCenterView.this, followInfo.followCount + 1);
								showFollow();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Shows the unfollow label when followed; otherwise it shows the follow label with the same
	 * suffix as the title for visitors.
	 */
	private void showFollow() {
		getFollowButton(this).setText(this.followInfo.followed ? this.activity.getString(R.string.unfollow_label)
				: this.activity.getString(R.string.follow_label) + "TA");
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	/**
	 * Returns the activity, not the view's own context. Being static with a parameter, it sits
	 * beside View.getContext() and does not override it.
	 */
	public static Context getContext(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView view) {
		return view.loadingDialog;
	}

	public static ProductGridAdapter getAdapter(WeShopPersonalCenterView view) {
		return view.adapter;
	}

	public static ArrayList<ProductPair> getItemLayout(WeShopPersonalCenterView view) {
		return view.itemLayout;
	}

	public static void setLayout(WeShopPersonalCenterView view, ArrayList<ProductPair> layout) {
		view.itemLayout = layout;
	}

	/** The goods two to a row. */
	public static ArrayList<ProductPair> buildLayout(WeShopPersonalCenterView view, ArrayList items) {
		ArrayList<ProductPair> rows = new ArrayList<ProductPair>();
		for (int i = 0; i < items.size(); i += 2) {
			ProductPair pair = new ProductPair(view);
			pair.first = (ItemInfo) items.get(i);
			pair.second = i + 1 < items.size() ? (ItemInfo) items.get(i + 1) : null;
			rows.add(pair);
		}
		return rows;
	}

	public static ArrayList<ItemInfo> getItems(WeShopPersonalCenterView view) {
		return view.items;
	}

	/** Shows these goods in place of those shown. */
	public static void showItems(WeShopPersonalCenterView view, ArrayList<ItemInfo> items) {
		// The argument must not be the view's own items list, because clear would empty it before
		// addAll copies it.
		view.items.clear();
		view.items.addAll(items);
		view.itemLayout = buildLayout(view, view.items);
		// A fresh adapter is built and set on every call, rather than the old one being notified.
		view.adapter = new ProductGridAdapter(view, view.activity, view.itemLayout);
		((ListView) view.findViewById(R.id.pc_products)).setAdapter(view.adapter);
	}

	/** Takes a page's paging and, for the first page, shows its posts. */
	public static void applyPage(WeShopPersonalCenterView view, HomePageResult result) {
		view.pageInfo = result.pageInfo;
		// Posts come only with the first page; later pages change pageInfo alone.
		if (view.page == 1) {
			((ListView) view.findViewById(R.id.pc_posts))
					.setAdapter(new PersonalCenterListAdapter(view, view.activity, result.posts));
			// The posts list is hidden when the page has no posts.
			view.findViewById(R.id.pc_posts).setVisibility(result.posts.isEmpty() ? GONE : VISIBLE);
		}
	}

	public static int getPage(WeShopPersonalCenterView view) {
		return view.page;
	}

	public static int getPageCount(WeShopPersonalCenterView view) {
		// Reads pageInfo, so calling it before bind or applyPage throws NullPointerException.
		return view.pageInfo.pageCount;
	}

	public static void setPageInfo(WeShopPersonalCenterView view, HomePageResult.PageInfo pageInfo) {
		view.pageInfo = pageInfo;
	}

	public static HomePageResult.PageInfo getUserInfo(WeShopPersonalCenterView view) {
		return view.pageInfo;
	}

	public static void setFollowCount(WeShopPersonalCenterView view, int count) {
		view.followInfo.followCount = count;
		// Writes the kept count and the shown text together, so the two always agree.
		getFollowerCountView(view).setText(view.activity.getString(R.string.follower_count_label) + " " + count);
	}

	public static void setNickname(WeShopPersonalCenterView view, String nickname) {
		((TextView) view.findViewById(R.id.pc_nickname)).setText(nickname);
	}

	public static FollowInfo getFollowInfo(WeShopPersonalCenterView view) {
		return view.followInfo;
	}

	public static TextView getFollowerCountView(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.pc_followers);
	}

	public static TextView getCountView(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.pc_count);
	}

	public static TextView getTitleView(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.pc_title);
	}

	public static TextView getFollowButton(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.pc_follow);
	}

	public static View getHeartView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.pc_heart);
	}

	public static Animation getHeartAnim(WeShopPersonalCenterView view) {
		return view.heartAnim;
	}

	public static ListFooter getListFooter(WeShopPersonalCenterView view) {
		return view.listFooter;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.pc_empty);
	}

	public static View getOverlayView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.pc_overlay);
	}

	public static View getContentView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.pc_content);
	}

	public static int getContentWidth(WeShopPersonalCenterView view) {
		// The activity's screen width, not this view's measured width.
		return view.activity.screenWidth;
	}

	public static ScrollState getScrollState(WeShopPersonalCenterView view) {
		return view.scrollState;
	}

	/** The header was pulled past its mark: the page loads again from its first page. */
	public static void settleScroll(WeShopPersonalCenterView view) {
		// Hides the overlay and zeroes the pull, then puts page back to 1 before the load thread
		// starts, so the load fetches the first page. Items, rows and posts are not cleared here.
		getOverlayView(view).setVisibility(GONE);
		view.scrollState.offset = 0;
		view.page = 1;
		view.loadingDialog.show();
		new Thread(new PersonalCenterLoadRunnable(view)).start();
	}

	/** Moves the pulled content back up by a step, no further than where it rests. */
	public static void moveBy(WeShopPersonalCenterView view, int step) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getContentView(view).getLayoutParams();
		// The top margin moves by step but never goes below -150 dp in pixels. Example: with a
		// floor of 300 px, a margin of -280 moved by -40 gives max(-320, -300) = -300.
		params.topMargin = Math.max(params.topMargin + step, -DensityUtil.dipToPx(view.activity, 150));
		// Setting the params again is what makes the new margin take effect in the layout.
		getContentView(view).setLayoutParams(params);
	}

	public static boolean isPendingRefresh(WeShopPersonalCenterView view) {
		return view.pendingRefresh;
	}

	public static void setPendingRefresh(WeShopPersonalCenterView view, boolean pending) {
		view.pendingRefresh = pending;
	}

	public static boolean isReady(WeShopPersonalCenterView view) {
		return view.ready;
	}

	public static void setReady(WeShopPersonalCenterView view, boolean ready) {
		view.ready = ready;
	}
}
