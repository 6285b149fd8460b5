package unnamed;

import android.view.View;

/**
 * Tap on the third stat cell; dispatches stat3's action with the updater's activity.
 */
final class PersonActionHClickListener implements View.OnClickListener {
    private PersonDetailUpdater updater;
    private PersonDetail action;

    PersonActionHClickListener(PersonDetailUpdater updater, PersonDetail action) {
        this.updater = updater;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(this.updater.activity, this.action.stat3.action, null);
    }
}
