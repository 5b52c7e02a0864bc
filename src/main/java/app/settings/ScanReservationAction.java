/*
 * Suggestion item for scheduling the antivirus scan. A tap posts a RequestDialog for the scan
 * reservation dialog to the dialog center. The dialog's answer comes back as a ResponseDialog
 * event to onEvent. onEvent stores the time and weekdays in CommonPreferences, reserves the scan
 * with AntiVirusManager and refreshes the antivirus page. The item is flagged as special, names
 * its permission issue and request action, and shows Disabled while the virus scan task runs.
 */
package app.settings;

import android.content.DialogInterface;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.TimeValue;
import app.prefs.CommonPreferences;
import app.task3.TaskState;
import antivirus.scan2.AntiVirusManager;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import intents.ActionType;
import permissions.PermissionCheckItem;

import java.util.EnumSet;
import java.util.Set;

class ScanReservationAction extends SuggestionItem implements DialogInterface.OnClickListener, HasUiState, PermissionAware {

    public ScanReservationAction() {
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // Only the dialog id is set here; onEvent later matches the response by its Requester
        // param.
        final ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_SCAN_RESERVATION);
        EventBuses.postTo(
                EventType.RequestDialog,
                params,
                EventTarget.toDialogCenter
        );
    }

    @Override
    public ParamMap getAdditionalEventParameter() {
        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanReservation;
    }


    @Override
    public PermissionCheckItem getPermissionIssue() {
        return PermissionCheckItem.AntiVirusPermissionDenied;
    }

    @Override
    public ItemProvider getPermissionRequestAction() {
        return ActionType.RequestAntivirusBottomSheetPermission;
    }

    /**
     * Dialog clicks are ignored; the reservation arrives through onEvent instead.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }


    @Override
    public void onEvent(Event event) {
        if (event.type == EventType.ResponseDialog) {
            // Only handle the answer to the dialog this item requested
            if (event.hasSender()
                    && event.params.get(ParamKey.Requester) != null
                    && this.getClass().isAssignableFrom((Class)event.params.get(ParamKey.Requester))) {
                // Both keys are required; a response missing either one stores nothing and
                // reserves nothing.
                if (event.params.containsKey(ParamKey.HourAndMinute)
                        && event.params.containsKey(ParamKey.Weekdays)) {
                    final CommonPreferences preferences = CommonPreferences.INSTANCE;

                    preferences.setScanReservedTime(event.params.getInt(ParamKey.HourAndMinute));

                    final Set dayWeeks = (Set) event.params.get(ParamKey.Weekdays);
                    preferences.setScanReservedDayOfWeek(dayWeeks);

                    // The time is read back from preferences rather than from the event, then
                    // split into hour and minute by TimeValue.
                    final int timeValue = preferences.getScanReservedTime();

                    AntiVirusManager.INSTANCE.reserveScan(TimeValue.getHour(timeValue), TimeValue.getMinute(timeValue));

                    EventTaxiHub.postRefresh(PageFragmentType.AntiVirusPageFragment);
                }
            }
        }
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Trace: task state Running gives {Disabled}; any other state gives an empty set.
        final EnumSet result = EnumSet.noneOf(UiState.class);

        final TaskState antivirusState = AntiVirusManager.INSTANCE.getTaskProvider().getBackgroundTask("VIRUS_SCAN").getState();

        // No reservation changes while a scan is running
        if (antivirusState == TaskState.Running) result.add(UiState.Disabled);

        return result;
    }
}
