/*
 * Builds the picture chooser from the weshop_album layout. setData copies the "SelectedPics" list
 * from the intent, or starts one holding just the add cell, and fills two parallel grid lists: the
 * camera cell first, then the device's picture ids newest first, each flagged if already chosen.
 * The grid and strip adapters get this view and read the lists through the static accessors. The
 * counter shows the chosen count out of 9, leaving out the add cell. Done returns the choice and
 * the untouched CoverInfo, and a camera result (request 50001) adds the new photo, chosen, to both
 * lists.
 */
package cn.zhui.client2639403.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumGridAdapter;
import unnamed.EvaluationItem;
import unnamed.SelectedImageAdapter;

/**
 * The device's pictures to choose from, up to nine ("SelectedPics": the chosen ones and, last,
 * the add cell, which is kept last), with the camera as the first cell; the chosen ones show in a
 * strip, where a tap takes one out. Done returns the choice.
 */
public class WeShopAlbumView extends LinearLayout {
	/** The grid's pictures by media id (0 for the camera cell first) and whether each is chosen. */
	public static class AlbumData {
		/**
		 * Parallel lists: index i of one belongs with index i of the other, with the camera cell
		 * at index 0.
		 */
		public final List<Integer> imageIds = new ArrayList<Integer>();
		public final List<Boolean> selectedFlags = new ArrayList<Boolean>();
	}

	private final AlbumData albumData = new AlbumData();
	/**
	 * Fades from fully shown to invisible over 1.5 seconds.
	 */
	private final Animation limitAnimation = new AlphaAnimation(1, 0);
	/**
	 * Grows from half size to full size about its own centre over 200 ms.
	 */
	private final Animation selectAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f);
	private BaseActivity activity;
	private ArrayList<EvaluationItem> selectedItems;
	private AlbumGridAdapter albumAdapter;
	private SelectedImageAdapter selectedAdapter;
	private String cameraPath;

	public WeShopAlbumView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_album, this);
		this.limitAnimation.setDuration(1500);
		this.selectAnimation.setDuration(200);
	}

	public void setData(final BaseActivity activity, final Intent intent) {
		this.activity = activity;
		activity.showHeader(activity.getString(R.string.album_title), null);
		ArrayList<EvaluationItem> given = intent.getParcelableArrayListExtra("SelectedPics");
		// A given list is copied and taken as it comes, expected to end with the add cell already;
		// with no extra a fresh list gets one add cell of type 3.
		this.selectedItems = given != null ? new ArrayList<EvaluationItem>(given) : new ArrayList<EvaluationItem>();
		if (given == null) {
			EvaluationItem add = new EvaluationItem();
			add.type = 3;
			this.selectedItems.add(add);
		}
		// The camera cell goes first with id 0 and is never chosen.
		this.albumData.imageIds.add(0);
		this.albumData.selectedFlags.add(false);
		// Asks only for the ids of the device's images, newest added first.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor is allowed; the grid then holds just the camera cell.
		while (cursor != null && cursor.moveToNext()) {
			addPicture(cursor.getInt(0));
		}
		if (cursor != null) {
			cursor.close();
		}
		this.albumAdapter = new AlbumGridAdapter(this);
		((GridView) findViewById(R.id.album_grid)).setAdapter(this.albumAdapter);
		this.selectedAdapter = new SelectedImageAdapter(this);
		((GridView) findViewById(R.id.album_selected)).setAdapter(this.selectedAdapter);
		// size - 1 leaves out the add cell: 3 chosen plus the add cell give size 4, so the counter
		// reads "3/9" and Done is enabled.
		setSelectedCount(this, this.selectedItems.size() - 1);
		getCountText(this).setText((this.selectedItems.size() - 1) + "/" + 9);
		findViewById(R.id.album_done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// CoverInfo goes back as it came, with the current choice list.
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("CoverInfo", intent.getSerializableExtra("CoverInfo"))
						.putParcelableArrayListExtra("SelectedPics", selectedItems));
				activity.finish();
			}
		});
		activity.addResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// The camera request is 50001; takePhoto reads the path set through setCameraPath,
				// so that must have been set before the camera was opened.
				if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
					takePhoto();
				}
			}
		});
	}

	private void addPicture(int id) {
		boolean chosen = false;
		for (EvaluationItem item : this.selectedItems) {
			// A picture counts as chosen if any type 1 entry holds its id as text, so imageId
			// "123" matches 123; with |= a match stays true while the rest of the list is checked.
			chosen |= item.type == 1 && item.imageId.equals(String.valueOf(id));
		}
		this.albumData.imageIds.add(id);
		this.albumData.selectedFlags.add(chosen);
	}

	/** The camera's photo joins the device's pictures, chosen. */
	private void takePhoto() {
		try {
			// insertImage copies the file at cameraPath into the media store and returns the new
			// image's URI as a string.
			String uri = MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), this.cameraPath, "camera", null);
			EvaluationItem item = new EvaluationItem();
			// The id is the text after the last slash, so a URI ending in "/457" gives "457".
			item.imageId = uri.substring(uri.lastIndexOf('/') + 1);
			item.type = 1;
			// Added at the front so the add cell stays last in the list.
			this.selectedItems.add(0, item);
			// Index 1 puts the new photo right after the camera cell, where the newest picture
			// belongs.
			this.albumData.imageIds.add(1, Integer.parseInt(item.imageId));
			this.albumData.selectedFlags.add(1, true);
			this.albumAdapter.notifyDataSetChanged();
			this.selectedAdapter.notifyDataSetChanged();
			setSelectedCount(this, this.selectedItems.size() - 1);
			getCountText(this).setText((this.selectedItems.size() - 1) + "/" + 9);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static AlbumData getAlbumData(WeShopAlbumView view) {
		return view.albumData;
	}

	public static ArrayList<EvaluationItem> getSelectedItems(WeShopAlbumView view) {
		return view.selectedItems;
	}

	public static AlbumGridAdapter getAlbumAdapter(WeShopAlbumView view) {
		return view.albumAdapter;
	}

	public static SelectedImageAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return (TextView) view.findViewById(R.id.album_count);
	}

	/** Done can be taken with at least one photo chosen. */
	public static void setSelectedCount(WeShopAlbumView view, int count) {
		// The count leaves out the add cell, so 0 disables Done.
		view.findViewById(R.id.album_done).setEnabled(count > 0);
	}

	public static View getLimitHintView(WeShopAlbumView view) {
		return view.findViewById(R.id.album_limit);
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}

	public static Animation getSelectAnimation(WeShopAlbumView view) {
		return view.selectAnimation;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}
}
