/*
 * Shows the Google UMP privacy options form over the activity currently tracked by
 * MainApplication. The dismissal is handled by a ConsentDismissListener.
 */
package app.action.items;

import android.app.Activity;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.home.ConsentDismissListener;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.google.android.ump.UserMessagingPlatform;
import intents.ActionType;

public class PrivacyOptionsAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
        // The form needs a live Activity, so with no current activity the action quietly does
        // nothing.
        if (currentActivity != null) {
            UserMessagingPlatform.showPrivacyOptionsForm(currentActivity, new ConsentDismissListener(1));
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowPrivacyProtectOption;
    }
}
