/*
 * Opens SelvezaHistoryFragment through the inherited show-page flow, and also reports a Marked UI
 * state and analytics values. ShowPageAction.doStartAction calls isShowPageEvent to decide whether
 * to post the page request, then calls getFragmentClass for the page to show. getUiState reads two
 * status objects on each call, and getCustomLabel and getParameter are consulted per event and
 * annotation.
 */
package app.page;

import android.os.Bundle;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import selveza.SelvezaHistoryFragment;
import app.safety.AntiVirusDbStatus;
import safety.issue.IssueStatus;
import intents.ActionType;
import permissions.PermissionCheckItem;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
@ActionAnnotation
public class BatteryNotiSelvezaPageAction extends ShowPageAction implements HasUiState {

    @Override
    public final boolean isShowPageEvent(Event event) {
        // Accepts every event type the base accepts, plus OnDeepLink events.
        return super.isShowPageEvent(event) || event.type == EventType.OnDeepLink;
    }

    @Override
    public final Class getFragmentClass() {
        return SelvezaHistoryFragment.class;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        String customLabel = null;
        // The drawer label is given only for a button click under ActionAnnotation whose params
        // hold IsDrawer set to true. A missing key or false leaves the label null.
        if (event.type == EventType.OnBtnClicked && annotation instanceof ActionAnnotation) {
            if (event.params.containsKey(ParamKey.IsDrawer)) {
                boolean isDrawer = event.params.getBoolean(ParamKey.IsDrawer);
                if (isDrawer) {
                    customLabel = "DR_050_Selveza";
                }
            }
        }
        return customLabel;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowNotiSelvezaPage;
    }

    /**
     * Marked when a selveza detection or a denied notification permission is worse than Normal;
     * otherwise no state is set.
     */
    @Override
    public EnumSet<UiState> getUiState() {
        // Either check alone is enough, and both statuses are read fresh on each call, so the mark
        // follows the current status.
        if (AntiVirusDbStatus.NotiSelvezaDetected
                .getStatus()
                .moreSeriousThan(IssueStatus.Normal) ||
                PermissionCheckItem.NotiSelvezaPermissionDenied
                        .getStatus().moreSeriousThan(IssueStatus.Normal)) {
            return EnumSet.of(UiState.Marked);
        }
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Returns the same URL_Detect_List_View bundle for every event and annotation, without
        // checking the annotation type.
        return AnalyticsEvents.INSTANCE.getParam("URL_Detect_List_View");
    }
}
