/*
 * Sets the user info view's load state, then asks the activity's image loader to fetch the profile
 * avatar into the given RoundImageView from an image URL built for the view's size.
 */
package unnamed;

import cn.zhui.client2639403.component.RoundImageView;
import cn.zhui.client2639403.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable {
    private WeShopUserInfoView view;
    private UserInfo data;
    private RoundImageView avatarView;

    public AvatarLoadTask(WeShopUserInfoView v, UserInfo d, RoundImageView avatar) {
        this.view = v;
        this.data = d;
        this.avatarView = avatar;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setLoadState(view, 200009);
        // One 70 dp size, converted to pixels by DensityUtil.dipToPx, is used both for the image
        // URL and for the display width and height.
        WeShopUserInfoView.getActivity(this.view).imageLoader.display(WeShopUserInfoView.getActivity(this.view),
                ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(this.view),
                        this.data.profile.avatarUrl,
                        DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F)),
                this.avatarView,
                DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F),
                DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 70.0F),
                null,
                0);
    }
}
