/*
 * Fills the map card screen from the activity's current card. It asks cardLoader to display the
 * image at the URL that ApiClient.buildCardUrl makes from the card id and the activity's latitude
 * and longitude. It then sets the title, address, website and phone texts, attaches the dial
 * listener and puts the title in the header. All values are read from the activity when run is
 * called, so a later run shows the card as it is then.
 */
package unnamed;

import cn.zhui.client2639403.MapCardActivity;

/**
 * Map card update runner
 */
public final class MapCardUpdater implements Runnable {
	final MapCardActivity activity;

	/**
	 * 构造器
	 * @param mapCardActivity Owner activity
	 */
	public MapCardUpdater(MapCardActivity mapCardActivity) {
		this.activity = mapCardActivity;
	}

	public final void run() {

		// 加载图片
		this.activity.cardLoader.display(activity,
				ApiClient.buildCardUrl(this.activity,
						MapCardActivity.getCard(this.activity).id, MapCardActivity.getLatitude(this.activity),
						MapCardActivity.getLongitude(this.activity)),
				MapCardActivity.getListener(this.activity), this.activity.mapType,
				MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity), null, 0);

		// 显示文字
		MapCardActivity.getTitleView(this.activity).setText(
				MapCardActivity.getCard(this.activity).title);
		MapCardActivity.getAddressView(this.activity).setText(
				MapCardActivity.getCard(this.activity).address);
		MapCardActivity.getWebsiteView(this.activity).setText(
				MapCardActivity.getCard(this.activity).website);
		MapCardActivity.getPhoneView(this.activity).setText(
				MapCardActivity.getCard(this.activity).phone);

		MapCardActivity.getDialButton(this.activity).setOnClickListener(
				new DialPhoneListener(this));
		
		this.activity.showHeader(
				MapCardActivity.getCard(this.activity).title, null);
	}
}
