/*
 * A settings entry that opens the app-lock change page by starting a separate registered action,
 * and attaches a fixed analytics parameter bundle under its FirebaseEvent label.
 */
package app.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class AppLockChangeItem extends SuggestionItem {
    /**
     * Empty, so incoming events are ignored and the entry acts only through doStartAction.
     */
    @Override
    public void onEvent(@NonNull Event event) {

    }

    @NonNull
    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppLockerChangePageFromPreferencePage;
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event, @Nullable Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("Applock_Set_Reset");
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(@NonNull Event event) {
        // The received event is not passed on; a new OnBtnClicked event goes to the
        // ShowAppLockerChangePage item, which is not the FromPreferencePage type this entry
        // reports.
        ActionRegistry.ShowAppLockerChangePage.getItem().startAction(new Event(EventType.OnBtnClicked));
    }
}
