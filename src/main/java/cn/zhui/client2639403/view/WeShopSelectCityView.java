/*
 * One level of the city picker, built wholly in setData, since the constructor inflates no layout.
 * setData reads the level, the path chosen so far and the CityListResult from the Intent. It then
 * adds a full-size ListView with a CityAdapter over those cities.
 */
package cn.zhui.client2639403.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.CityAdapter;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (level 0 provinces, 1 cities, 2 districts). Its first rows are the
 * places chosen so far ("preCity"), then the places to choose from ("cityListInfo").
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private Dialog dialog;
	private int level;
	private ArrayList<CityItem> preCities;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		this.dialog = LoadingDialog.create(activity);
		this.level = intent.getIntExtra("level", 0);
		ArrayList<CityItem> path = intent.getParcelableArrayListExtra("preCity");
		// A missing preCity extra gives an empty path, so after setData getPreCities never returns
		// null.
		this.preCities = path != null ? path : new ArrayList<CityItem>();
		activity.showHeader(activity.getString(R.string.city_title), null);
		activity.addResultListener(new CitySelectResultListener(this));
		ListView list = new ListView(activity);
		// Given android.R.id.list so it can be found by that standard id.
		list.setId(android.R.id.list);
		// The cityListInfo extra must be present; without it the cast gives null and reading
		// cities throws NullPointerException.
		list.setAdapter(new CityAdapter(this, activity, ((CityListResult) intent.getSerializableExtra("cityListInfo")).cities));
		// -1 is MATCH_PARENT, for both width and height.
		addView(list, -1, -1);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static Dialog getDialog(WeShopSelectCityView view) {
		return view.dialog;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList<CityItem> getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
