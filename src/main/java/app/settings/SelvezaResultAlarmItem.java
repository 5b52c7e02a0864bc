/*
 * Deprecated toggle for the analysis-result alarm, kept in SelvezaPref. doStartAction flips the
 * preference only when the item is toggleable, then always forwards the event to the BulkProgress
 * base. getParameter reports the negated preference to analytics.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.SelvezaPref;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

/**
 * Never reports an enabled state. Its UI state comes from the selveza preference and
 * toggleability instead.
 */
@FirebaseEvent(
    label = "N204_GPush_Battery_B_View"
)
@Deprecated
class SelvezaResultAlarmItem extends BulkProgress {
    public SelvezaResultAlarmItem() {
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AnalysisResultSelvezaAlarm;
    }

    @Override
    public final boolean isEnabledState() {
        return false;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Both conditions must hold. For example, with the preference on but the item not
        // toggleable, the result is an empty set.
        return SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm() && this.isToggleable() ? EnumSet.of(UiState.Selected, UiState.Expanded) : EnumSet.noneOf(UiState.class);
    }

    @Override
    public final void doStartAction(Event event) {
        if(this.isToggleable()) {
            SelvezaPref.INSTANCE.setUseAnalysisResultSelvezaAlarm(!SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm());
        }

        super.doStartAction(event);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // With the preference on, the bundle carries an off value. Other annotations get null.
        return annotation instanceof FirebaseEvent?AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Selveza_Result", "N", "Touch", !SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm()):null;
    }
}
