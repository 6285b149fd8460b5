/*
 * Fills the person detail page from loaded PersonDetailInfo, and only sets views. When a person is
 * present, the header block shows the avatar, name, follow state, signature, location, three stats
 * and two tags; otherwise the header is hidden. The banner block builds a PersonAdapter for the
 * banner items and shows a more link when an action exists. Each clickable part gets a listener
 * that holds this updater, and the listeners use its activity field to dispatch actions.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.PersonDetailPageView;

public final class PersonDetailUpdater implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailInfo info;
    /**
     * Package-visible because the listeners below read it to dispatch actions.
     */
    final BaseActivity activity;

    public PersonDetailUpdater(PersonDetailPageView view, PersonDetailInfo info, BaseActivity activity) {
        this.view = view;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null info changes nothing, so the page keeps whatever it showed before.
        if (this.info != null) {
            // info.header must be non-null; only its person, tag and toggle tag are checked for
            // null.
            PersonDetail person = this.info.header.person;
            // Without a person the whole header, tags included, is hidden, because the tag checks
            // run only inside this branch.
            if (person != null) {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
                if (person != null) {
                    // Avatar, name, signature and location are compared with "", so each must be
                    // non-null; an empty value hides its view.
                    if (!person.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
                        // 64 dp in pixels, used for both the image request and the display size.
                        int size = DensityUtil.dipToPx(this.activity, 64.0F);
                        PersonDetailPageView.getActivity(this.view).imageLoader
                                .display(this.activity, ApiClient.buildImageUrl(this.activity, person.avatarUrl, size, size),
                                PersonDetailPageView.getAvatarView(this.view),
                                PersonDetailPageView.getActivity(this.view).defaultAvatar, size, size, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
                    }

                    if (!person.name.equals("")) {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.view).setText(person.name);
                    } else {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
                    }

                    // An already followed person gets the follow_off drawable and a person not
                    // followed gets follow_on; only the background changes, and no listener is set
                    // here.
                    if (person.followed) {
                        PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.follow_off);
                    } else {
                        PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(R.drawable.follow_on);
                    }

                    if (!person.signature.equals("")) {
                        PersonDetailPageView.getSignatureView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSignatureView(this.view).setText(person.signature);
                    } else {
                        PersonDetailPageView.getSignatureView(this.view).setVisibility(View.GONE);
                    }

                    if (!person.location.equals("")) {
                        PersonDetailPageView.getLocationView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLocationView(this.view).setText(person.location);
                    } else {
                        PersonDetailPageView.getLocationView(this.view).setVisibility(View.GONE);
                    }

                    // Each stat column is a third of the content width less 10. For example, 720
                    // gives 230 each; integer division drops the remainder, so 700 gives 223.
                    PersonDetailPageView.getStat1Layout(this.view)
                            .getLayoutParams().width = PersonDetailPageView.getContentWidth(this.view) / 3 - 10;
                    PersonDetailPageView.getStat2Layout(this.view)
                            .getLayoutParams().width = PersonDetailPageView.getContentWidth(this.view) / 3 - 10;
                    PersonDetailPageView.getStat3Layout(this.view)
                            .getLayoutParams().width = PersonDetailPageView.getContentWidth(this.view) / 3 - 10;
                    // Concatenating with "" turns the count into text, so a count of 0 shows "0".
                    PersonDetailPageView.getStat1Count(this.view).setText("" + person.stat1.count);
                    PersonDetailPageView.getStat1Label(this.view).setText(person.stat1.label);
                    PersonDetailPageView.getStat2Count(this.view).setText("" + person.stat2.count);
                    PersonDetailPageView.getStat2Label(this.view).setText(person.stat2.label);
                    PersonDetailPageView.getStat3Count(this.view).setText("" + person.stat3.count);
                    PersonDetailPageView.getStat3Label(this.view).setText(person.stat3.label);
                    // Each stat listener holds the whole person and picks its own stat's action
                    // when clicked.
                    PersonDetailPageView.getStat1Layout(this.view).setOnClickListener(new PersonStat1ClickListener(this, person));
                    PersonDetailPageView.getStat2Layout(this.view).setOnClickListener(new PersonStat2ClickListener(this, person));
                    PersonDetailPageView.getStat3Layout(this.view).setOnClickListener(new PersonStat3ClickListener(this, person));
                }

                PersonTag tag = this.info.header.tag;
                if (tag != null) {
                    PersonDetailPageView.getTagView(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getTagView(this.view).setText(tag.text);
                    // An active tag gets the on background with white text; an inactive one gets
                    // the off background and the person_tag_text color.
                    if (tag.active) {
                        PersonDetailPageView.getTagView(this.view).setBackgroundResource(R.drawable.person_tag_on);
                        PersonDetailPageView.getTagView(this.view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getTagView(this.view).setBackgroundResource(R.drawable.person_tag_off);
                        PersonDetailPageView.getTagView(this.view).setTextColor(this.view.getResources().getColor(R.color.person_tag_text));
                    }

                    // The listener is set whether or not the tag is active, so both states
                    // dispatch tag.action.
                    PersonDetailPageView.getTagView(this.view).setOnClickListener(new PersonTagClickListener(this, tag));
                } else {
                    PersonDetailPageView.getTagView(this.view).setVisibility(View.GONE);
                }

                PersonTag toggleTag = this.info.header.toggleTag;
                if (toggleTag != null) {
                    PersonDetailPageView.getToggleTagView(this.view).setVisibility(View.VISIBLE);
                    // Only an active toggle tag gets text and a listener; an inactive one is just
                    // disabled and keeps whatever text and listener an earlier run set.
                    if (toggleTag.active) {
                        PersonDetailPageView.getToggleTagView(this.view).setEnabled(true);
                        PersonDetailPageView.getToggleTagView(this.view).setText(toggleTag.text);
                        PersonDetailPageView.getToggleTagView(this.view).setOnClickListener(new PersonToggleClickListener(this, toggleTag));
                    } else {
                        PersonDetailPageView.getToggleTagView(this.view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getToggleTagView(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.GONE);
            }

            // The banner is handled even when there is no person.
            PersonBanner banner = this.info.banner;
            if (banner != null) {
                PersonDetailPageView.getBannerList(this.view).setVisibility(View.VISIBLE);
                // A new adapter is built on every run and replaces the previous one.
                PersonAdapter adapter = new PersonAdapter(this.view, this.activity, banner.items);
                PersonDetailPageView.getBannerList(this.view).setAdapter(adapter);
                // Without moreAction the more link is hidden; with one, a click dispatches it.
                if (banner.moreAction != null) {
                    PersonDetailPageView.getBannerMore(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getBannerMore(this.view).setOnClickListener(new PersonBannerClickListener(this, banner));
                } else {
                    PersonDetailPageView.getBannerMore(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getBannerList(this.view).setVisibility(View.GONE);
                PersonDetailPageView.getBannerMore(this.view).setVisibility(View.GONE);
            }
        }
    }
}
