/*
 * Side menu whose entries are built by MenuBarAdapter in a dark vertical bar that starts hidden.
 * toggle slides the bar in from, or out to, its own left edge over 250 ms, with a listener given
 * this bar for each direction. Through the static setters, those listeners record whether the bar
 * is animating or shown. A toggle that arrives while animating is set does nothing.
 */
package cn.zhui.client2639403.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.RefreshCallback;

/**
 * The side menu of a screen: home, refresh, share, settings and the actions of the screen's
 * group. It slides in and out on toggle().
 */
public class BaseMenuBar extends LinearLayout {
	private final BaseActivity activity;
	private boolean animating;
	private boolean shown;

	public BaseMenuBar(BaseActivity activity, ArrayList<ActionItem> items, String shareTitle) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setBackgroundColor(0xff303030);
		ListView list = new ListView(activity);
		list.setAdapter(new MenuBarAdapter(this, activity, items, shareTitle));
		addView(list);
		setVisibility(GONE);
	}

	public void toggle() {
		// Depends on the listeners setting animating; while it is true, taps can't start a second
		// slide.
		if (this.animating) {
			return;
		}
		Animation animation;
		if (this.shown) {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		} else {
			// Made visible before sliding in so the motion is drawn; -1 RELATIVE_TO_SELF means one
			// full bar width to the left.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.activity.imageLoader;
	}

	/** What the refresh entry reloads: the screen's refresh callback, if it has one. */
	public static RefreshCallback getRefreshListener(BaseMenuBar menuBar) {
		return menuBar.activity.refreshCallback;
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}

	/**
	 * Keeps visibility in step with shown, so the hidden bar takes no space.
	 */
	public static void setShown(BaseMenuBar menuBar, boolean shown) {
		menuBar.shown = shown;
		menuBar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}
}
