/*
 * Maps a tapped action-sheet index onto result.actions. A tap inside that range dispatches the
 * matching action. The first index past the actions starts the view's load task on a new thread,
 * but only while the result is not complete.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2639403.view.ModulePageView;

/**
 * 处理ActionSheet中用户的点击事件
 *
 */
public final class ActionSheetClickListener implements DialogInterface.OnClickListener {
	
	private ModulePageView modulePageView;
	private ActionResult result;
	private Context context;
	private CharSequence[] items;
	
	public ActionSheetClickListener(ModulePageView modulePageView, ActionResult result,Context context, CharSequence[] items) {
		this.modulePageView = modulePageView;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {	      
	    // Example: with three actions, which 0 to 2 dispatch and which 3 runs the load task. Every
	    // other index has no effect.
	    if (which < result.actions.size()) {
			ActionDispatcher.dispatch(context, result.actions.get(which), null);
		}
	    else if (which == result.actions.size() && !result.complete) {
	    	new Thread(this.modulePageView.getLoadTask(this.modulePageView)).start();
	    }
	    else{
	    	CharSequence[] items = this.items;
		}
	  }  	     
};
