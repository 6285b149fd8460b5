/*
 * Fills the shake result views from the shake view's current item. The item's type picks the
 * product, banner, coupon or action layout. Images load through the activity's image loader, and
 * the layout gets a click listener that dispatches the item's first action. Afterwards the result
 * layout is shown and the loading flag cleared; with no item nothing changes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.CShakeView;

public final class ShakeUpdateRunnable implements Runnable {

	public ShakeUpdateRunnable(CShakeView cshakeview) {
		shakeView = cshakeview;
	}

	public final void run() {
		// With no item, no view is touched and the loading flag keeps its value.
		if (CShakeView.getItem(shakeView) != null) {
			// Types other than 18, 11, 12 and 19 fill no layout but still reach the code that
			// shows the result layout and clears the flag.
			switch (CShakeView.getItemType(shakeView)) {
			default:
				break;

			// Type 18 fills the product views: a square image at the image size, the name, info
			// and extra text, and a flag image picked by marked.
			case 18:
				CShakeView
						.getActivity(shakeView)
						.imageLoader
						.display(CShakeView.getActivity(shakeView),
								ApiClient.buildImageUrl(CShakeView
										.getActivity(shakeView),
										CShakeView.getItem(
												shakeView).detail.product.imageUrl,
										CShakeView
												.getImageSize(shakeView),
										CShakeView
												.getImageSize(shakeView)),
								CShakeView.getProductImageView(shakeView),
								CShakeView.getActivity(shakeView).defaultImage,
								CShakeView.getImageSize(shakeView),
								CShakeView.getImageSize(shakeView), null,
								0);
				CShakeView.getProductNameView(shakeView).setText(
						CShakeView.getItem(shakeView).detail.product.name);
				// A marked product shows follow_off and an unmarked one shows follow_on.
				if (CShakeView.getItem(shakeView).detail.product.marked)
					CShakeView.getProductFlagView(shakeView)
							.setImageResource(R.drawable.follow_off);
				else
					CShakeView.getProductFlagView(shakeView)
							.setImageResource(R.drawable.follow_on);
				CShakeView.getProductInfoView(shakeView)
						.setText(CShakeView.getItem(
								shakeView).detail.product.info);
				CShakeView.getProductExtraView(shakeView)
						.setText(CShakeView.getItem(
								shakeView).detail.product.extra);
				CShakeView.getProductLayout(shakeView).setOnClickListener(
						new ShakeProductClickListener(this));
				break;

			// Type 11 fills the banner views: a square image at the image size, the title, and the
			// info text.
			case 11:
				CShakeView
						.getActivity(shakeView)
						.imageLoader
						.display(CShakeView.getActivity(shakeView),
								ApiClient.buildImageUrl(CShakeView
										.getActivity(shakeView),
										CShakeView.getItem(
												shakeView).detail.banner.imageUrl,
										CShakeView
												.getImageSize(shakeView),
										CShakeView
												.getImageSize(shakeView)),
								CShakeView.getBannerImageView(shakeView),
								CShakeView.getActivity(shakeView).defaultImage,
								CShakeView.getImageSize(shakeView),
								CShakeView.getImageSize(shakeView), null,
								0);
				CShakeView.getBannerTitleView(shakeView).setText(
						CShakeView.getItem(shakeView).detail.banner.title);
				// The info text is prefixed with the currency_symbol string, e.g. info "25" shows
				// as that symbol followed by "25".
				CShakeView
						.getBannerInfoView(shakeView)
						.setText(
								(new StringBuilder(
										CShakeView
												.getActivity(shakeView)
												.getString(R.string.currency_symbol)))
										.append(
												CShakeView
														.getItem(
																shakeView).detail.banner.info)
										.toString());
				CShakeView.getBannerLayout(shakeView)
						.setOnClickListener(new ShakeBannerClickListener(
								this));
				break;

			case 12:
				// The icon size i comes from DensityUtil.dipToPx with 32 and serves as both the
				// URL size and the display size; defaultIcon, not defaultImage, is the
				// placeholder.
				int i = DensityUtil.dipToPx(CShakeView
						.getActivity(shakeView), 32F);
				CShakeView
						.getActivity(shakeView)
						.imageLoader
						.display(CShakeView.getActivity(shakeView),
								ApiClient
										.buildImageUrl(
												CShakeView
														.getActivity(shakeView),
												CShakeView
														.getItem(
																shakeView).detail.coupon.iconUrl,
												i, i),
								CShakeView.getCouponIconView(shakeView),
								CShakeView.getActivity(shakeView).defaultIcon, i, i,
								null, 0);
				// The label gets a trailing colon, e.g. "Code" is shown as "Code:".
				CShakeView.getCouponLabelView(shakeView).setText(
						(new StringBuilder(String
								.valueOf(CShakeView.getItem(
										shakeView).detail.coupon.label)))
								.append(":").toString());
				CShakeView.getCouponTextView(shakeView).setText(
						CShakeView.getItem(shakeView).detail.coupon.text);
				// The coupon image is shown only for a non-empty imageUrl and hidden otherwise, so
				// a view left visible by an earlier coupon is reset.
				if (!CShakeView.getItem(shakeView).detail.coupon.imageUrl
						.equals("")) {
					CShakeView.getCouponImageView(shakeView).setVisibility(
							View.VISIBLE);
					CShakeView
							.getActivity(shakeView)
							.imageLoader
							.display(CShakeView.getActivity(shakeView),
									ApiClient.buildImageUrl(CShakeView
											.getActivity(shakeView),
											CShakeView
													.getItem(
															shakeView).detail.coupon.imageUrl,
											CShakeView
													.getImageSize(shakeView),
											CShakeView
													.getImageSize(shakeView)),
									CShakeView.getCouponImageView(shakeView),
									CShakeView.getActivity(shakeView).defaultImage,
									CShakeView.getImageSize(shakeView),
									CShakeView.getImageSize(shakeView),
									null, 0);
				} else {
					CShakeView.getCouponImageView(shakeView)
							.setVisibility(View.GONE);
				}
				CShakeView.getCouponLayout(shakeView).setOnClickListener(
						new ShakeCouponClickListener(this));
				break;

			// Type 19 loads the coupon's imageUrl into the action image view and sets a listener
			// on the action layout only.
			case 19:
				CShakeView
						.getActivity(shakeView)
						.imageLoader
						.display(CShakeView.getActivity(shakeView),
								ApiClient
										.buildImageUrl(CShakeView
												.getActivity(shakeView),
												CShakeView
														.getItem(
																shakeView).detail.coupon.imageUrl,
												CShakeView
														.getImageSize(shakeView),
												CShakeView
														.getImageSize(shakeView)),
								CShakeView.getActionImageView(shakeView),
								CShakeView.getActivity(shakeView).defaultImage,
								CShakeView.getImageSize(shakeView),
								CShakeView.getImageSize(shakeView), null,
								0);
				CShakeView.getActionLayout(shakeView).setOnClickListener(
						new ShakeActionClickListener(this));
				break;
			}
			// Runs after every type, including unhandled ones, so the result layout appears and
			// loading ends in each case with an item.
			CShakeView.getResultLayout(shakeView).setVisibility(View.VISIBLE);
			CShakeView.setLoading(shakeView, false);
		}
	}

	/**
	 * Package-visible so the four click listeners can read the view through it.
	 */
	final CShakeView shakeView;
}
