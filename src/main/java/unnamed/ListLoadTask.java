/*
 * Loads the first page of a list for an action in the background while a loading dialog is shown,
 * then decides where the result goes. With mode 0 or 1 the result and action are packed into an
 * intent, and mode 1 waits for a result under code 60234. With a negative mode, a view chosen by
 * the action's list type is built and added to the given layout. A failed or empty result, or none
 * at all, shows an error instead, and the dialog is dismissed at the end in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.component.LayoutRelative;
import cn.zhui.client2639403.view.CListFullView;
import cn.zhui.client2639403.view.CListGMapView;
import cn.zhui.client2639403.view.CListGalleryView;
import cn.zhui.client2639403.view.CListGridImgTxtView;
import cn.zhui.client2639403.view.CListGridView;
import cn.zhui.client2639403.view.CListMapView;
import cn.zhui.client2639403.view.CListView;
import cn.zhui.client2639403.view.CShakeView;

/**
 * 转发到列表视图时加载数据
 */
public final class ListLoadTask extends AsyncTask {
	/**
	 * Set by load on the worker thread and read in onPostExecute; it stays null if the request
	 * throws.
	 */
	private ListResult result;
	private Context context;
	private ActionItem action;
	private Intent intent;						// 转发意图
	private InnerItem innerItem;				// 当前列表中要显示的内部栏目
	private LayoutRelative listLayout;			// 当前列表布局
	private RelativeLayout.LayoutParams layoutParams;
	private String keyword;
	private int mode;							// 小于0：在当前布局中显示列表 0：启动新的Activity 1：启动新的Activity并等待返回结果
	/**
	 * Shown from the constructor and dismissed at the end of onPostExecute whatever the outcome.
	 */
	private LoadingDialog loadingDialog;
	
	/**
	 * 异步加载
	 */
	@Override
	protected final Object doInBackground(Object[] pars) {
		// Runs on the worker thread, and the value it returns is the one passed to onPostExecute.
		return load();
	}

	/**
	 * 加载完成
	 */
	@Override
	protected final void onPostExecute(Object values) {
		// This parameter is the same object as the result field, which is what the checks below
		// read.
		ListResult listResult = (ListResult)values;
		
		// Null means the request threw, and it is reported as a bad request.
		if (result != null) {
			// Success alone is not enough: a result with no list items and no grid items is
			// treated as an error and shows its own status message.
			if (result.status.success == true && (result.listItems.size() > 0 || result.gridItems.size() > 0)) {
				if (mode >= 0) {
					if (context.getString(R.string.Default_αPageZID).equals("1") && action.listType == 10 && context.getString(R.string.Default_βPageMode).equals("2")) {
						intent = new Intent(context, CListGMapView.class);
					} 
					else {
						intent = new Intent(context, BaseActivity.class);
					}
					intent = new Intent(context, BaseActivity.class);				
					// The same seven extras are put on the map intent for list type 10, so a key
					// added here belongs there too.
					intent.putExtra("ListInfo", result);						// ListResult对象
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);					// 请求的内部单元
					
					// Without keepHistory, the started activity is not kept on the back stack once
					// the user leaves it.
					if(!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);		// 不保留历史
					}
					// A non-negative mode other than 0 or 1 builds the intent but starts nothing;
					// mode 1 requires the context to be an Activity.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						// 返回时刷新
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// Each branch builds a view with the given layout params, sets it up with the
					// context cast to BaseActivity, so the context must be one, and adds it to the
					// list layout; types 5 and 6 and any unlisted type use a plain CListView.
					switch (action.listType) {
					case 1:
						CListGridView gridView = new CListGridView(context);
						gridView.setLayoutParams(layoutParams);
						gridView.setup((BaseActivity)context, action, result);
						listLayout.addView(gridView);
						break;
					case 2:
						CListGalleryView galleryView = new CListGalleryView(context);
						galleryView.setLayoutParams(layoutParams);
						galleryView.setup((BaseActivity)context, action, result);
						listLayout.addView(galleryView);
						break;
					case 3:
						CListGridImgTxtView gitView = new CListGridImgTxtView(context);
						gitView.setLayoutParams(layoutParams);
						gitView.setup((BaseActivity)context, action, result);
						listLayout.addView(gitView);
						break;
					case 4:
						CListFullView fullView = new CListFullView(context);
						fullView.setLayoutParams(layoutParams);
						fullView.setup((BaseActivity)context, action, result);
						listLayout.addView(fullView);
						break;
					case 5:
						CListView listView = new CListView(context);
						listView.setLayoutParams(layoutParams);
						listView.setup((BaseActivity)context, action, result);
						listLayout.addView(listView);
						break;
					case 6:
						CListView formView = new CListView(context);
						formView.setLayoutParams(layoutParams);
						formView.setup((BaseActivity)context, action, result);
						listLayout.addView(formView);
						break;
					case 10:  // Map
						// Map display depends on two string resources: if the first is "1" and the
						// second "2", a separate map activity is started instead of adding a view;
						// if only the first matches, a map view is added in place; otherwise a
						// plain list view is used.
						if (context.getString(R.string.Default_αPageZID).equals("1")) {
							if (context.getString(R.string.Default_βPageMode).equals("2")) {
								Intent intent = new Intent(context, CListGMapView.class);
								intent.putExtra("ListInfo", result);						// ListResult对象
								intent.putExtra("ActionItem", action);
								intent.putExtra("ZID", action.zid);
								intent.putExtra("ActionID", action.actionId);
								intent.putExtra("SourceID", action.sourceId);
								intent.putExtra("ActionParam", action.actionParam);
								intent.putExtra("InnerItem", innerItem);					// 请求的内部单元
								context.startActivity(intent);
							} else {
								CListMapView mapView = new CListMapView(context);
								mapView.setLayoutParams(layoutParams);
								// The map view is set up from the result alone, without the
								// action.
								mapView.setup((BaseActivity)context, result);
								listLayout.addView(mapView);
							}
						} else {
							CListView map_listView = new CListView(context);
							map_listView.setLayoutParams(layoutParams);
							map_listView.setup((BaseActivity)context, action, result);
							listLayout.addView(map_listView);
						}
						break;
					case 11:  // 摇一摇
					case 12:
					case 18:
					case 19:
						// Types 11, 12, 18 and 19 share one shake view, set up from the action
						// alone without the loaded result.
						CShakeView sView = new CShakeView(context);
						sView.setLayoutParams(layoutParams);
						sView.setup((BaseActivity)context, action);
						listLayout.addView(sView);
						break;
					default:
						CListView defListView = new CListView(context);
						defListView.setLayoutParams(layoutParams);
						defListView.setup((BaseActivity)context, action, result);
						listLayout.addView(defListView);
					}
				} 
			} else {
				// Casts the context to Activity, as the mode 1 launch does.
				ActionDispatcher.showError((Activity)context, result.status.message, result.status);
			}
		} else {
			ActionDispatcher.showError((Activity)context, context.getString(R.string.msg_bad_request), null);
		}
		
		// This runs after every branch, including the error paths.
		loadingDialog.dismiss();
		super.onPostExecute(listResult);
	}
	
	/**
	 * kword is sent as the search keyword; listLayout and layoutParams are used only when mode is
	 * negative.
	 */
	public ListLoadTask(Context ctx, ActionItem action, String kword, int mode, InnerItem item, LayoutRelative listLayout, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.action = action;
		this.mode = mode;
		this.innerItem = item;
		this.listLayout = listLayout;
		this.layoutParams = layoutParams;
		this.keyword = kword;
		
		// The loading dialog appears as soon as the task is constructed, before execute is called.
		loadingDialog = LoadingDialog.create(ctx);
		loadingDialog.show();
	}
	
	/**
	 * 后台加载
	 * @return 加载结果
	 */
	private ListResult load() {
		try {
			// Always asks for page 1, with caching off; an exception is printed and leaves result
			// null.
			result = ApiClient.loadList(context, action, keyword, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
