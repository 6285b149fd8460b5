/*
 * Dispatches the first stat's action of the person it was built with, through the updater's
 * activity, when that stat column is clicked.
 */
package unnamed;

import android.view.View;

final class PersonStat1ClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private PersonDetail action;

    PersonStat1ClickListener(PersonDetailUpdater updater, PersonDetail action) {
        this.updater = updater;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(this.updater.activity, this.action.stat1.action, null);
    }
}
