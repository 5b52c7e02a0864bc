/*
 * Opens the reset-question setting page through ShowPageAction, and logs analytics parameters only
 * when the request did not come from the reset-question recommend dialog.
 */
package app.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.page.ShowPageAction;
import app.dialog.action.AppLockerRestQuestionRecommendDialogAction;
import applocker.ResetQuestionSettingFragment;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class AppLockResetQuestionSettingItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return ResetQuestionSettingFragment.class;
    }

    @NonNull
    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppLockerResetQuestionSettingPage;
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event, @Nullable Annotation annotation) {
        // Both conditions must hold for a bundle: an event with no sender, or whose sender equals
        // the AppLockerRestQuestionRecommendDialogAction class object, gets null, so no parameters
        // are attached.
        if (event.hasSender() && !event.getSender().equals(AppLockerRestQuestionRecommendDialogAction.class))
            return AnalyticsEvents.INSTANCE.getParam("Applock_Set_Reset_info");
        else
            return null;
    }
}
