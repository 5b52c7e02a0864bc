/*
 * Starts the antivirus scan-with-update background task from a suggestion item. Before starting,
 * it puts a flag in the event params that asks the task to update the virus database when the last
 * database is judged older than normal. After a successful start it resets the promoted issue
 * notifier's accumulated ongoing count for the AntiVirus category.
 */
package app.action;

import app.actions.SuggestionItem;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.safety.AntiVirusDbStatus;
import app.notification3.PromotedIssueNotifier;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import app.task3.BackgroundTask;
import app.task3.TaskState;

import com.dorvira.alyac.event.Event;

class AntiVirusScanAction extends SuggestionItem {

    public AntiVirusScanAction() {}

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {
        // True only when the database age status is more serious than Normal; the task reads this
        // flag from the params passed to start.
        boolean updateIfNeed = AntiVirusDbStatus.LastAntiVirusDBIsTooOld.getStatus().moreSeriousThan(IssueStatus.Normal);
        event.params.put(ParamKey.SecurityUpdateIfNeed, updateIfNeed);

        BackgroundTask backgroundTask = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN_WITH_UPDATE");
        // A task that is already running makes this call a no-op, so the notifier reset below is
        // skipped as well.
        if (backgroundTask.getState() == TaskState.Running) {
            return;
        } else {
            backgroundTask.start(event.params);
        }
        PromotedIssueNotifier.INSTANCE.resetOnGoingAccumulated(IssueCategory.AntiVirus);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.ScanWithUpdateVirus;
    }
}
