/*
 * Builds every feed row from the one friend_dynamic_item layout, whatever its kind. The shared
 * header (avatar, nickname, time) is filled first and every optional part is hidden.
 * getItemViewType then picks which parts this kind shows again, and a fresh holder fills them.
 * Pictures go through showImages, which maps the item's image list onto a fixed set of slots. The
 * row click is replaced on each bind, so a recycled row never keeps an earlier item's action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.LayoutImageView;
import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopFriendDynamicView;

/**
 * The rows of the friends' feed, one kind each: text (its "more" opens it whole), pictures (up to
 * five), a video (three frames, a tap plays it) and goods (a picture and a strip). A tap on a row
 * runs its action.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/** Text longer than this shows "more". */
	private static final int SHORT_TEXT = 100;
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	private final LayoutInflater inflater;
	/**
	 * Every element is cast to DynamicItem when bound, so any other object in this list fails
	 * there with a ClassCastException.
	 */
	public ArrayList items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// This must match the range getItemViewType returns, 0 to 3, so the list keeps recycled
		// rows apart by kind.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// The item's type is shifted to start at 0 and clamped: type 1 gives 0 (text), 2 gives 1
		// (pictures), 3 gives 2 (video), and 4 or more gives 3 (goods); 0 or below also falls to
		// 0.
		return Math.max(0, Math.min(3, ((DynamicItem) this.items.get(position)).type - 1));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DynamicItem item = (DynamicItem) this.items.get(position);
		View row = convertView != null ? convertView : this.inflater.inflate(R.layout.friend_dynamic_item, null);
		RoundImageView avatar = (RoundImageView) row.findViewById(R.id.dyn_avatar);
		this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, item.avatarUrl, 0), avatar,
				this.activity.defaultAvatar, 0, 0, null, 0);
		((TextView) row.findViewById(R.id.dyn_nickname)).setText(item.nickname);
		((TextView) row.findViewById(R.id.dyn_time)).setText(item.time);
		// A recycled row may still show parts it turned on before, so every optional part is
		// hidden here and each case below turns on only its own.
		for (int id : new int[] { R.id.dyn_more, R.id.dyn_image_group, R.id.dyn_images, R.id.dyn_gallery, R.id.dyn_video,
				R.id.dyn_comments, R.id.dyn_footer }) {
			row.findViewById(id).setVisibility(View.GONE);
		}
		switch (getItemViewType(position)) {
		case 0:
			// Holders are made anew on each bind and not stored in the row; they only name this
			// row's views for the current call.
			FriendDynamicTextHolder text = new FriendDynamicTextHolder(this.view);
			text.content = (TextView) row.findViewById(R.id.dyn_content);
			text.moreText = (TextView) row.findViewById(R.id.dyn_more);
			text.imageGroup = (LinearLayout) row.findViewById(R.id.dyn_image_group);
			text.image = (ImageView) row.findViewById(R.id.dyn_image);
			text.likes = (TextView) row.findViewById(R.id.dyn_likes);
			// Example: a 150-character content shows its first 100 characters plus an ellipsis and
			// gets the "more" link; 100 characters or fewer show whole.
			text.content.setText(item.content.length() > SHORT_TEXT ? item.content.substring(0, SHORT_TEXT) + "…" : item.content);
			if (item.content.length() > SHORT_TEXT) {
				final TextView content = text.content;
				final TextView more = text.moreText;
				more.setVisibility(View.VISIBLE);
				more.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						content.setText(item.content);
						more.setVisibility(View.GONE);
					}
				});
			}
			// A text row shows at most its first picture, in the single-image group.
			showImages(item.images, text.imageGroup, text.image);
			text.likes.setText(likes(item));
			break;
		case 1:
			FriendDynamicFullHolder full = new FriendDynamicFullHolder(this.view);
			full.content = (TextView) row.findViewById(R.id.dyn_content);
			full.imageContainer = (LinearLayout) row.findViewById(R.id.dyn_images);
			full.image1 = (ImageView) row.findViewById(R.id.dyn_image1);
			full.image2 = (ImageView) row.findViewById(R.id.dyn_image2);
			full.image3 = (ImageView) row.findViewById(R.id.dyn_image3);
			full.image4 = (ImageView) row.findViewById(R.id.dyn_image4);
			full.image5 = (ImageView) row.findViewById(R.id.dyn_image5);
			full.likes = (TextView) row.findViewById(R.id.dyn_likes);
			full.comments = (TextView) row.findViewById(R.id.dyn_comments);
			full.footer = (TextView) row.findViewById(R.id.dyn_footer);
			full.content.setText(item.content);
			// Up to five pictures fill the slots in order; with 2 pictures slots 3 to 5 hide, and
			// with none the whole container hides.
			showImages(item.images, full.imageContainer, full.image1, full.image2, full.image3, full.image4, full.image5);
			full.likes.setText(likes(item));
			full.comments.setVisibility(View.VISIBLE);
			// The comments and footer lines were hidden with the other optional parts, so they are
			// shown again here.
			full.comments.setText(this.activity.getString(R.string.dynamic_comments) + " " + item.commentCount);
			full.footer.setVisibility(View.VISIBLE);
			// The "#" in the string resource is replaced by the picture count, so 7 pictures puts
			// 7 in its place.
			full.footer.setText(this.activity.getString(R.string.dynamic_pictures).replace("#", String.valueOf(item.images.size())));
			break;
		case 2:
			FriendDynamicVideoHolder video = new FriendDynamicVideoHolder(this.view);
			video.content = (TextView) row.findViewById(R.id.dyn_content);
			video.imageContainer = (LinearLayout) row.findViewById(R.id.dyn_images);
			video.image1 = (ImageView) row.findViewById(R.id.dyn_image1);
			video.image2 = (ImageView) row.findViewById(R.id.dyn_image2);
			video.image3 = (ImageView) row.findViewById(R.id.dyn_image3);
			video.videoBox = (LinearLayout) row.findViewById(R.id.dyn_video);
			video.likes = (TextView) row.findViewById(R.id.dyn_likes);
			video.content.setText(item.content);
			showImages(item.images, video.imageContainer, video.image1, video.image2, video.image3);
			// showImages touches only the slots it is given, so the fourth and fifth slots are
			// hidden here explicitly.
			row.findViewById(R.id.dyn_image4).setVisibility(View.GONE);
			row.findViewById(R.id.dyn_image5).setVisibility(View.GONE);
			video.videoBox.setVisibility(View.VISIBLE);
			video.likes.setText(likes(item));
			break;
		default:
			FriendDynamicGalleryHolder goods = new FriendDynamicGalleryHolder(this.view);
			goods.content = (TextView) row.findViewById(R.id.dyn_content);
			goods.imageGroup = (LinearLayout) row.findViewById(R.id.dyn_image_group);
			goods.image = (ImageView) row.findViewById(R.id.dyn_image);
			goods.gallery = (LayoutImageView) row.findViewById(R.id.dyn_gallery);
			goods.likes = (TextView) row.findViewById(R.id.dyn_likes);
			// A goods row takes its text from item.goods, not from item.content.
			goods.content.setText(item.goods.content);
			showImages(item.images, goods.imageGroup, goods.image);
			// The first picture goes to the single image and the rest form the strip; with 4
			// pictures, pictures 2 to 4 become three ListItem2 entries whose sourceId is the
			// picture string.
			if (item.images.size() > 1) {
				List<ListItem2> strip = new ArrayList<ListItem2>();
				for (String image : item.images.subList(1, item.images.size())) {
					ListItem2 picture = new ListItem2();
					picture.sourceId = image;
					strip.add(picture);
				}
				goods.gallery.setVisibility(View.VISIBLE);
				goods.gallery.setImageResource(this.activity, strip);
			}
			goods.likes.setText(likes(item));
		}
		// An item without an action gets a null listener, which also clears one left by a recycled
		// row.
		row.setOnClickListener(item.action == null ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionDispatcher.dispatch(activity, item.action, null);
			}
		});
		return row;
	}

	private String likes(DynamicItem item) {
		return this.activity.getString(R.string.like) + " " + item.likeCount;
	}

	/** The first pictures in the slots, the slots without one hidden; the group shows when one has. */
	private void showImages(List<String> images, View group, ImageView... slots) {
		// An empty list hides the group; otherwise slot i shows picture i while i is below the
		// list size, so 2 pictures and 5 slots show slots 0 and 1 and hide 2 to 4.
		group.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
		for (int i = 0; i < slots.length; i++) {
			slots[i].setVisibility(i < images.size() ? View.VISIBLE : View.GONE);
			if (i < images.size()) {
				this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, images.get(i), 0), slots[i],
						this.activity.defaultImage, 0, 0, null, 0);
			}
		}
	}
}
