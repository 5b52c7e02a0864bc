/*
 * Describes the menu action that opens the battery mode page. It names BatteryModeFragment as the
 * page to show and returns ActionType.ShowBatteryModePage as its item type. It picks an analytics
 * label from how the action was triggered, and it flags itself in the UI from a permission check.
 * Both getCustomLabel and getUiState read shared singletons, so their answers follow the current
 * battery feature and permission state at the moment of the call.
 */
package app.page;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.ActionAnnotation;

import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.battery.BatteryModeFragment;
import app.battery4.BatteryFeatureManager;
import app.event.EventType;
import app.event.ParamKey;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

@ActionAnnotation
public class BatteryModeMenuItem extends ShowPageAction implements HasUiState {

    @Override
    public final Class getFragmentClass() {
        return BatteryModeFragment.class;
    }

    @Override
    public String getCustomLabel(Event event, Annotation action) {
        // For a touched ongoing notification with an ActionAnnotation, one fixed label is
        // returned. For a touched non-ongoing notification, the label follows the applied mode,
        // tested as charging, then saving, then sleep, so the first applied mode wins. For a
        // button click with an ActionAnnotation, the drawer flag is tested before the popup-menu
        // flag. Every other combination falls through to null.
        EventType type = event.type;
        if (type == EventType.OnNotificationTouched) {
            if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                if (action instanceof ActionAnnotation) {
                    return "ON_910_Mode_Touch";
                }
            } else {
                BatteryFeatureManager batteryManager = BatteryFeatureManager.INSTANCE;
                if (batteryManager.isAppliedChargingMode()) {
                    return "NO_B_MD_Charge_Touch";
                }
                if (batteryManager.isAppliedSavingMode()) {
                    return "NO_B_MD_Saver_Touch";
                }
                if (batteryManager.isAppliedSleepMode()) {
                    return "NO_B_MD_Sleep_Touch";
                }
            }
        } else if (type == EventType.OnBtnClicked && action instanceof ActionAnnotation) {
            if (event.params.getBoolean(ParamKey.IsDrawer, false)) {
                return "DR_050_Mode";
            }
            if (event.params.getBoolean(ParamKey.IsPopupMenu, false)) {
                return "BA_205_More_Mode";
            }
        }
        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatteryModePage;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        final EnumSet<UiState> states = EnumSet.noneOf(UiState.class);
        // Marked is added only when the BatteryModePermissionDenied status is strictly more
        // serious than Normal; otherwise the returned set is empty.
        if (PermissionCheckItem.BatteryModePermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            states.add(UiState.Marked);
        }
        return states;
    }
}
