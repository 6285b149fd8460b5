package cn.zhui.client2639403.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.EvaluationItem;
import unnamed.PhotoUploadTask;
import unnamed.UploadResult;
import unnamed.WeShopEvaluationAdapter;

/**
 * The photos of an evaluation of goods (ActionParam "&ItemID="): a grid of the chosen photos and,
 * last, the cell that opens the album; each photo that the album adds uploads at once, with its
 * progress over it, and a failed one can be sent again.
 */
public class WeShopEvaluationView extends LinearLayout {
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/** The photos and, last, the add cell. */
	private final ArrayList<EvaluationItem> items = new ArrayList<EvaluationItem>();
	private final List<UploadResult> uploadResults = new ArrayList<UploadResult>();
	private final List<Serializable> coverInfos = new ArrayList<Serializable>();
	private BaseActivity activity;
	private WeShopEvaluationAdapter photoAdapter;

	public WeShopEvaluationView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
	}

	public void setData(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		activity.showHeader(activity.getString(R.string.evaluation_title), null);
		// The action item is the first cover info.
		this.coverInfos.add(actionItem);
		EvaluationItem add = new EvaluationItem();
		// Type 3 is the add cell, and at the start it is the only item.
		add.type = 3;
		this.items.add(add);
		this.photoAdapter = new WeShopEvaluationAdapter(this, this.items);
		((GridView) findViewById(R.id.evaluation_grid)).setAdapter(this.photoAdapter);
		activity.addResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only results for request 60234 that carry "SelectedPics" are taken; other
				// results are ignored.
				if (requestCode == 60234 && data != null && data.hasExtra("SelectedPics")) {
					showPicks(data.<EvaluationItem>getParcelableArrayListExtra("SelectedPics"));
				}
			}
		});
	}

	/** Takes the album's choice: photos already here keep their upload, new ones upload now. */
	private void showPicks(ArrayList<EvaluationItem> picks) {
		// A snapshot is taken before clearing, so the picks are matched against the photos shown
		// until now.
		ArrayList<EvaluationItem> old = new ArrayList<EvaluationItem>(this.items);
		this.items.clear();
		List<Integer> fresh = new ArrayList<Integer>();
		for (EvaluationItem pick : new ArrayList<EvaluationItem>(picks)) {
			EvaluationItem kept = pick;
			for (EvaluationItem item : old) {
				// A pick matches an old item of the same type and imageId, and the last match
				// wins. A matched item keeps its upload state.
				if (item.type == pick.type && item.imageId.equals(pick.imageId)) {
					kept = item;
				}
			}
			// Only unmatched picks of type 1 upload. Their index in the new list is recorded; for
			// picks [kept, new, add], that is [1].
			if (kept == pick && pick.type == 1) {
				fresh.add(this.items.size());
			}
			// The list becomes exactly the picks. Old items that are not among them are dropped,
			// and the add cell stays only if the picks carry it.
			this.items.add(kept);
		}
		// The adapter is notified before the uploads start, so each recorded position matches a
		// shown cell.
		this.photoAdapter.notifyDataSetChanged();
		for (int position : fresh) {
			// Each upload gets its own single-thread executor, so the new photos upload side by
			// side.
			new PhotoUploadTask(this, position).executeOnExecutor(Executors.newSingleThreadExecutor());
		}
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static WeShopEvaluationAdapter getPhotoAdapter(WeShopEvaluationView view) {
		return view.photoAdapter;
	}

	public static Handler getUiHandler(WeShopEvaluationView view) {
		return view.uiHandler;
	}

	public static List<UploadResult> getUploadResults(WeShopEvaluationView view) {
		return view.uploadResults;
	}

	public static List<Serializable> getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	public static ArrayList<EvaluationItem> getSelectedPics(WeShopEvaluationView view) {
		return view.items;
	}

	/** The file of a picture of the device's media, by its id; null when there is none. */
	public static String getImagePath(WeShopEvaluationView view, String imageId) {
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { imageId }, null);
		try {
			// Only the first row is read. No row, or no cursor, gives null, and the cursor is
			// always closed.
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
