/*
 * Category panel for the shop home view, built from an inflated layout that holds an expandable
 * category list under a fixed all-categories header. It works with its animation listeners through
 * two flags. animating is true while either animation runs and blocks show and hide. collapsed
 * becomes true when the show animation ends and false when the hide animation ends. setCategories
 * must be called to attach the adapter and the group click handling.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryPanel extends RelativeLayout {

	// fields
	boolean animating = false;
	/**
	 * True means the panel is open: show returns early when it is set, and hide returns early when
	 * it is not.
	 */
	boolean collapsed = false;
	CategoryAdapter adapter;
	ExpandableListView listView;
	final WeShopShopHomeView shopView;
	LinearLayout panel;
	private Animation hideAnimation;
	private Animation showAnimation;

	// constructor
	public ShopCategoryPanel(WeShopShopHomeView view, Context context) {
		super(context);
		this.shopView = view;

		// 渲染视图
		inflate(context, R.layout.weshop_shop_category_panel, this);

		// 获取控件
		this.listView = (ExpandableListView) findViewById(R.id.shop_category_list);

		// 创建列表头
		TextView listHeader = new TextView(context);
		listHeader.setBackgroundColor(context.getResources().getColor(
				R.color.bg_color_1));
		// These are raw numbers: padding is in pixels, and setTextSize with one argument treats 20
		// as sp.
		listHeader.setPadding(20, 15, 5, 5);
		listHeader.setTextSize(20);
		listHeader.setTextColor(Resources.getSystem().getColor(
				android.R.color.white));
		listHeader.setText(context.getResources().getString(
				R.string.shop_all_category));

		// 载入滑动菜单和动画
		this.listView.addHeaderView(listHeader);
		this.panel = (LinearLayout) findViewById(R.id.shop_category);
		this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.push_top_out);
		this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.push_top_in);
		// 400 ms matches the delay PanelShowAnimationListener waits before making the container
		// visible.
		this.showAnimation.setDuration(400);

		// 设置onAnimationListener
		this.showAnimation.setAnimationListener(new PanelShowAnimationListener(this));
		this.hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));

		// 设置onClickListener
		this.panel.setOnClickListener(new PanelToggleClickListener(this));
		listHeader.setOnClickListener(new PanelAllCategoryClickListener(this));
	}

	// public methods
	public final void setCategories(BaseActivity activity, ArrayList list) {
		// 创建并设置分组可扩展列表适配器
		this.adapter = new CategoryAdapter(this, activity, list);
		this.listView.setAdapter(this.adapter);

		// Groups with children start expanded; childless groups stay closed and act as leaf
		// categories when tapped.
		for (int i = 0; i < list.size(); i++) {
			if (((CategoryGroup) list.get(i)).children.size() != 0) {
				this.listView.expandGroup(i);
			}
		}
		this.listView.setOnGroupClickListener(new CategoryGroupClickListener(this, list));
	}

	public final void show() {
		if ((this.collapsed) || (this.animating)) {// 列表已显示或动画进行中时不再执行
			return;
		}
		this.listView.setVisibility(View.VISIBLE);
		this.listView.startAnimation(this.showAnimation);
	}

	public final void hide() {
		if ((!this.collapsed) || (this.animating)) {// 列表未显示或动画进行中时不再执行
			return;
		}
		// The hide animation runs first; its listener then sets the views GONE and marks the panel
		// closed.
		this.listView.startAnimation(this.hideAnimation);
	}

}
