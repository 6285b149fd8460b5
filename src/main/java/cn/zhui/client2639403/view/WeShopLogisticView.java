/*
 * Shows the parcels of an order as a row of tabs above a list of trace entries. setData keeps the
 * activity, makes a loading dialog and an empty list adapter, and builds one tab view for each
 * entry in result.tabs. It picks the tab to open, shows the dialog and clicks that tab in code, so
 * whatever the tab's click listener does runs exactly as it would on a user tap. Helper classes
 * reach the view's state through the static accessors: the activity, adapter, handler, date format
 * and dialog. The same accessors read and write the last year, month and day fields.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticClickListener;
import unnamed.LogisticDismissListener;
import unnamed.LogisticListAdapter;
import unnamed.LogisticResult;

/**
 * An order's parcels, a tab each: the chosen one's trace, the newest step first, each with its
 * time and a date label where the date changes, and how long the parcel has been under way.
 */
public class WeShopLogisticView extends LinearLayout {
	/**
	 * Bound to the main looper, so a Runnable posted here from a loading thread runs on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Shared with helpers through getDateFormat. Locale.US keeps parsing independent of the
	 * device's language.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private BaseActivity activity;
	private LogisticListAdapter adapter;
	private Dialog progressDialog;
	/**
	 * These three stay 0 until a helper sets them through the setters below.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_logistic, this);
	}

	/** Shows the parcels and loads the trace of the chosen one (the first if none is). */
	public void setData(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		this.progressDialog = LoadingDialog.create(activity);
		activity.showHeader(activity.getString(R.string.weshop_logistic_title), null);
		// The adapter starts with an empty list and gets this view, so it can call back through
		// the static accessors.
		this.adapter = new LogisticListAdapter(this, activity, new ArrayList<Object>());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(this.adapter);
		ViewGroup tabs = getTabLayout(this);
		showTabs(result.tabs, tabs);
		// The loop keeps the last tab flagged isDefault. With flags at 1 and 3 the chosen index is
		// 3, and with no flag it stays 0.
		int chosen = 0;
		for (int i = 0; i < result.tabs.size(); i++) {
			if (result.tabs.get(i).isDefault) {
				chosen = i;
			}
		}
		// showTabs added one child for each tab, so with no tabs there is no child to click. In
		// that case the dialog is not shown.
		if (tabs.getChildCount() > 0) {
			this.progressDialog.show();
			// performClick fires the tab's LogisticClickListener on the UI thread, just as a real
			// tap does.
			tabs.getChildAt(chosen).performClick();
		}
	}

	/** A tab for each parcel; the selected one stands out. */
	public void showTabs(List tabs, ViewGroup layout) {
		// The row is cleared first, so a second call replaces the tabs instead of adding to them.
		layout.removeAllViews();
		for (int i = 0; i < tabs.size(); i++) {
			// The list is raw, so each element is cast to ActionItem; any other type throws
			// ClassCastException here.
			ActionItem tab = (ActionItem) tabs.get(i);
			TextView view = new TextView(this.activity);
			view.setText(tab.title);
			// These padding values are raw pixels, not dp, so the tabs look smaller on dense
			// screens.
			view.setPadding(24, 16, 24, 16);
			view.setSelected(tab.isDefault);
			view.setBackgroundResource(tab.isDefault ? R.drawable.logistic_row_newest : R.drawable.logistic_row);
			view.setTextColor(tab.isDefault ? Color.WHITE : Color.parseColor("#444649"));
			// Each listener gets the whole tab list as well as its own tab.
			view.setOnClickListener(new LogisticClickListener(this, tabs, tab));
			layout.addView(view);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LogisticListAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static int getLastYear(WeShopLogisticView view) {
		return view.lastYear;
	}

	public static void setLastYear(WeShopLogisticView view, int year) {
		view.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView view) {
		return view.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView view, int month) {
		view.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView view) {
		return view.lastDay;
	}

	public static void setLastDay(WeShopLogisticView view, int day) {
		view.lastDay = day;
	}

	public static Dialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static TextView getSummaryView(WeShopLogisticView view) {
		return (TextView) view.findViewById(R.id.logistic_summary);
	}

	public static ViewGroup getTabLayout(WeShopLogisticView view) {
		return (ViewGroup) view.findViewById(R.id.logistic_tabs);
	}

	/**
	 * OK is bound to a LogisticDismissListener that holds this view.
	 */
	public static void showError(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.action_ok, new LogisticDismissListener(view)).show();
	}
}
