/*
 * Dialog choice listener for a status section. An index inside the section's action list
 * dispatches that action with the stored context. The index just past that list starts a new
 * background load, unless the section is complete.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2639403.view.CListGalleryView;

// 点击选项，触发对应的动作或重新加载
//
public final class ChoiceClickListener implements DialogInterface.OnClickListener
{
	private ActionResult section;
	private Context context;
	private CharSequence[] choices;
	private CListGalleryView view;

	public ChoiceClickListener( CListGalleryView viewset, ActionResult section, Context context, CharSequence[] choices )
	{
		view	= viewset;
		this.section	= section;
		this.context	= context;
		this.choices	= choices;
	}

	public final void onClick( DialogInterface dialoginterface, int i )
	{
		CListGalleryView lgview = view;

		// Example: with 3 actions, choices 0 to 2 dispatch actions, choice 3 reloads only when the
		// section is incomplete, and any other index does nothing.
		if( i < section.actions.size() ){
			// 当点击选择事件，相应的触发
			ActionDispatcher.dispatch( context, section.actions.get(i), null );
		}
		// 动作之后的一项为重试，允许重试时重新加载
		else if( i == section.actions.size() && !section.complete ){
			( new Thread( CListGalleryView.getLoadTask(lgview) ) ).start();
		}
		else {
		}
	}
}
