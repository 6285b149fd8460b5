/*
 * Shows a person's page from the person_detail layout and loads it from the server on a worker
 * thread. setup fills the request (module id, person id, params), creates the wait dialog, wires
 * the follow button and registers refresh and data callbacks, then calls loadPage. The load task's
 * answer arrives through setResponse, which ends loading on a failed status, and updateTitle,
 * which moves to the main thread to show the header and fill the page. A follow click sends the
 * opposite of the loaded follow state and then loads the page again on the same thread.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiClient;
import unnamed.JsonException;
import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.PersonDetailDataListener;
import unnamed.PersonDetailInfo;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailUpdater;

/**
 * A person's page (the action's Target: the person's id): picture, name, follow button,
 * signature, place, three counts, tags and banner rows. It loads on a thread; the follow button
 * follows or unfollows through the server and shows the page again.
 */
public class PersonDetailPageView extends ScrollView {
	/** What the page asks the server for. */
	public static final class PageInfo {
		/**
		 * All three fields start empty rather than null; setup replaces them from the action.
		 */
		public String moduleId = "";
		public String itemId = "";
		public String params = "";
	}

	/** The server's answer: its status and the page. */
	public static final class Response {
		public final ActionResult result;
		public final PersonDetailInfo detail;

		public Response(JsonNode node) throws JsonException {
			this.result = new ActionResult(node.getObject("StatusInfo"));
			// StatusInfo is always read; Detail may be absent, which leaves detail null, as on a
			// failed answer.
			this.detail = node.has("Detail") ? new PersonDetailInfo(node.getObject("Detail")) : null;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final PageInfo pageInfo = new PageInfo();
	private final Runnable loadTask = new PersonDetailLoadTask(this);
	/**
	 * Runs on its own thread for each follow click. It sends the opposite of the loaded page's
	 * followed flag, so a followed person gets false and is unfollowed, which means a response
	 * with a detail must already be loaded. It then runs the load task directly on this same
	 * thread, so no wait dialog is shown for that reload; any failure shows its message instead.
	 */
	private final Runnable followRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				ApiClient.follow(PersonDetailPageView.this.activity, PersonDetailPageView.this.pageInfo.itemId,
						!PersonDetailPageView.this.response.detail.header.person.followed);
				PersonDetailPageView.this.loadTask.run();
			} catch (Exception e) {
				ActionDispatcher.showError(PersonDetailPageView.this.activity, e.getMessage(), null);
			}
		}
	};
	private BaseActivity activity;
	private Response response;
	private boolean loading;
	private Dialog waitDialog;

	public PersonDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.person_detail, this);
	}

	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		// The action's zid is stored in its text form.
		this.pageInfo.moduleId = String.valueOf(actionItem.zid);
		this.pageInfo.itemId = actionItem.target;
		this.pageInfo.params = actionItem.actionParam;
		this.waitDialog = LoadingDialog.create(activity);
		// Each click starts a new thread for the follow runnable, so clicks close together each
		// start their own.
		getFollowButton(this).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(PersonDetailPageView.this.followRunnable).start();
			}
		});
		// Both callbacks are registered before the first load starts.
		activity.refreshCallback = new PersonDetailRefreshListener(this);
		activity.addActionCallback(new PersonDetailDataListener(this));
		loadPage(this, activity);
	}

	/** Loads the page on a thread, with the wait dialog. */
	public static void loadPage(PersonDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the calling thread before the load thread starts; it is created
		// in setup, so this needs setup to have run.
		view.waitDialog.show();
		new Thread(view.loadTask).start();
	}

	/** The page has loaded (on the loading thread): the header shows the title and the page fills in. */
	public static void updateTitle(final PersonDetailPageView view, final BaseActivity activity, final String title) {
		// Called from the loading thread, so the UI work is posted to the main thread;
		// view.response is read when the post runs, so setResponse must come before this.
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.showHeader(title, null);
				// The updater runs at once inside this posted runnable, on the main thread, with
				// the detail of the stored response.
				new PersonDetailUpdater(view, view.response.detail, activity).run();
			}
		});
	}

	/** A failed load: its message with its actions. */
	public static void showActionSheet(BaseActivity activity, ActionResult result) {
		// Unlike the module page there is no retry entry: 2 actions give 2 items, and tapping
		// index 1 dispatches the second action.
		CharSequence[] items = new CharSequence[result.actions.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = result.actions.get(i).title;
		}
		final ActionResult status = result;
		final BaseActivity host = activity;
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(android.content.DialogInterface dialog, int which) {
				ActionDispatcher.dispatch(host, status.actions.get(which), null);
			}
		}).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static PageInfo getPageInfo(PersonDetailPageView view) {
		return view.pageInfo;
	}

	public static Response getResponse(PersonDetailPageView view) {
		return view.response;
	}

	public static void setResponse(PersonDetailPageView view, Response response) {
		view.response = response;
		// A failed status ends loading and closes the wait dialog here; on success both are left
		// as they are.
		if (!response.result.success) {
			view.loading = false;
			view.waitDialog.dismiss();
		}
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Dialog getWaitDialog(PersonDetailPageView view) {
		return view.waitDialog;
	}

	/**
	 * Returns the same dialog as getWaitDialog.
	 */
	public static Dialog getDialog(PersonDetailPageView view) {
		return view.waitDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static int getContentWidth(PersonDetailPageView view) {
		// The whole display's width in pixels, not the view's own measured width.
		return view.getResources().getDisplayMetrics().widthPixels;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		return view.findViewById(R.id.personHeader);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return (ImageView) view.findViewById(R.id.personAvatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.personName);
	}

	public static TextView getSignatureView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.personSignature);
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.personLocation);
	}

	public static TextView getTagView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.personTag);
	}

	public static TextView getToggleTagView(PersonDetailPageView view) {
		return (TextView) view.findViewById(R.id.personToggleTag);
	}

	public static View getFollowButton(PersonDetailPageView view) {
		return view.findViewById(R.id.personFollow);
	}

	public static View getStat1Layout(PersonDetailPageView view) {
		return view.findViewById(R.id.personStat1);
	}

	public static View getStat2Layout(PersonDetailPageView view) {
		return view.findViewById(R.id.personStat2);
	}

	public static View getStat3Layout(PersonDetailPageView view) {
		return view.findViewById(R.id.personStat3);
	}

	public static TextView getStat1Count(PersonDetailPageView view) {
		// Every stat layout holds its own statCount and statLabel, so the same ids are looked up
		// under each layout to reach the right one.
		return (TextView) getStat1Layout(view).findViewById(R.id.statCount);
	}

	public static TextView getStat2Count(PersonDetailPageView view) {
		return (TextView) getStat2Layout(view).findViewById(R.id.statCount);
	}

	public static TextView getStat3Count(PersonDetailPageView view) {
		return (TextView) getStat3Layout(view).findViewById(R.id.statCount);
	}

	public static TextView getStat1Label(PersonDetailPageView view) {
		return (TextView) getStat1Layout(view).findViewById(R.id.statLabel);
	}

	public static TextView getStat2Label(PersonDetailPageView view) {
		return (TextView) getStat2Layout(view).findViewById(R.id.statLabel);
	}

	public static TextView getStat3Label(PersonDetailPageView view) {
		return (TextView) getStat3Layout(view).findViewById(R.id.statLabel);
	}

	public static AdapterView getBannerList(PersonDetailPageView view) {
		// Found as a ListView and handed back as an AdapterView.
		return (ListView) view.findViewById(R.id.personBanners);
	}

	public static View getBannerMore(PersonDetailPageView view) {
		return view.findViewById(R.id.personBannerMore);
	}
}
