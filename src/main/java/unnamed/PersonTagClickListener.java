/*
 * Dispatches the person tag's action through the updater's activity; the listener is attached
 * whether the tag is active or not.
 */
package unnamed;

import android.view.View;

final class PersonTagClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private PersonTag tag;

    PersonTagClickListener(PersonDetailUpdater updater, PersonTag tag) {
        this.updater = updater;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(this.updater.activity, this.tag.action, null);
    }
}
