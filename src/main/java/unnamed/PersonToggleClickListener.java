/*
 * Dispatches the toggle tag's action through the updater's activity; PersonDetailUpdater attaches
 * it only when that tag is active.
 */
package unnamed;

import android.view.View;

final class PersonToggleClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private PersonTag tag;

    PersonToggleClickListener(PersonDetailUpdater updater, PersonTag tag) {
        this.updater = updater;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(this.updater.activity, this.tag.action, null);
    }
}
