/*
 * Opens the reset-question page only when a reset answer has already been saved; with no saved
 * answer it asks for a dialog instead.
 */
package app.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.page.ShowPageAction;
import app.prefs.AppLockerPreferences;
import intents.ActionType;
import applocker.ResetQuestionFragment;

public class AppLockResetQuestionItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return ResetQuestionFragment.class;
    }

    @Override
    public final void doStartAction(@NonNull Event event) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one sends a RequestDialog
        // event to the empty-question dialog action and no page opens.
        if (TextUtils.isEmpty(AppLockerPreferences.INSTANCE.getResetAnswerText())) {
            ActionType.ShowAppLockerRestQuestionEmptyDialog.getItem().startAction(new Event(EventType.RequestDialog));
        } else {
            super.doStartAction(event);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerResetQuestionPage;
    }
}
