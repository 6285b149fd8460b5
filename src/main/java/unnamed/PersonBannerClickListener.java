/*
 * On a click on the banner's more link, hands the banner's moreAction to the action dispatcher,
 * using the updater's activity.
 */
package unnamed;

import android.view.View;

final class PersonBannerClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private PersonBanner banner;

    PersonBannerClickListener(PersonDetailUpdater updater, PersonBanner banner) {
        this.updater = updater;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(this.updater.activity, this.banner.moreAction, null);
    }
}
