/*
 * Suggestion item for the white/black-list virus scan. Starting it runs the scan task only while
 * neither database update task is running. On the scan's finish event it applies the reported
 * black and white package lists to InstalledAppManager and then sends one change notification.
 * Begin events only have their sender set.
 */
package app.action;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.management.task.InstalledAppManager;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import com.dorvira.alyac.event.Event;

import java.util.List;

class WhiteBlackScanAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // Both tasks are looked up on every start so their current states are checked.
        BackgroundTask isNewDbUpdateTask = TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE");
        BackgroundTask dbUpdateTask = TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_DB_UPDATE");

        // The scan is skipped while a database update is in progress
        if (isNewDbUpdateTask.getState() != TaskState.Running
                && dbUpdateTask.getState() != TaskState.Running) {
            BackgroundTask scanTask = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN_WHITE_BLACK");
            scanTask.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.VirusWhiteBlack;
    }

    @Override
    public void onEvent(Event event) {
        // Other event types return before the params are modified.
        if (event.type != EventType.VirusScanWhiteBlackBegin && event.type != EventType.VirusScanWhiteBlackFinish) {
            return;
        }

        event.params.setSender(this.getClass());
        if (event.type == EventType.VirusScanWhiteBlackFinish) {
            // Both lists must be present; if either key is missing, neither list is applied and no
            // notification is sent.
            if (event.params.containsKey(ParamKey.VirusScanResultBlackPackageNameList) &&
                    event.params.containsKey(ParamKey.VirusScanResultWhitePackageNameList)) {
                // The cast checks only that each value is a List; the element type is unchecked.
                List<String> updatedBlackPkgList = (List<String>) event.params.get(ParamKey.VirusScanResultBlackPackageNameList);
                List<String> updatedWhitePkgList = (List<String>) event.params.get(ParamKey.VirusScanResultWhitePackageNameList);

                // Black flags go through setInstalledAppInfoIsBlack and white flags through
                // clearAndSetInstalledAppInfoIsWhite, a different call.
                InstalledAppManager.INSTANCE.setInstalledAppInfoIsBlack(updatedBlackPkgList);
                InstalledAppManager.INSTANCE.clearAndSetInstalledAppInfoIsWhite(updatedWhitePkgList);

                // Sent after both lists are applied, so observers see the black and white flags
                // updated together.
                InstalledAppManager.INSTANCE.notifyAppManagementInfoChanged();
            }
        }
    }
}
