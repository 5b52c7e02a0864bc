package antivirus.scan2;

import kotlin.collections.CollectionsKt;
import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import app.safety.AntiVirusDbStatus;
import safety.issue.IssueStatus;
import app.task3.AbstractBackgroundTask;
import com.dorvira.alyac.event.Event;
import notification2.NotificationType;
import permissions.PermissionCheckItem;
import com.dorvira.alyac.security.virus.BaseVirusScanner;
import task.Canceler;
import task.PauseController;

/**
 * Starts the scheduled scan unless a blocking issue is pending; in that case it only raises a
 * notification.
 */
public final class ReservedAntiVirusScanTask extends AbstractBackgroundTask {
    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public final PauseController getPauseController() {
        return pauser;
    }

    @Override
    public final Canceler getCancelState() {
        return canceler;
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Parallel;
    }

    public final PauseController pauser = new PauseController();

    public final Canceler canceler = new Canceler();

    @Override
    public final void execute2(ParamMap executeParam) {
        // Checked first. With the permission issue at Warning or worse, the permission notice
        // wins, and neither the virus check nor the scan runs.
        if (PermissionCheckItem.AntiVirusPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            ParamMap paramMap = new ParamMap(ReservedAntiVirusScanTask.class);
            paramMap.put(ParamKey.NotificationShowTypes, CollectionsKt.listOf(NotificationType.Notification));
            PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_REQUEST_PERMISSION, paramMap);
            return;
        }

        // Any status above Normal blocks the scan here.
        if (AntiVirusDbStatus.UncleanedVirusExist.getStatus().moreSeriousThan(IssueStatus.Normal)) {
            ParamMap paramMap = new ParamMap(ReservedAntiVirusScanTask.class);
            paramMap.put(ParamKey.NotificationShowTypes, CollectionsKt.listOf(NotificationType.Notification));
            PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_UNCLEANED_VIRUS_EXIST, paramMap);
            return;
        }

        ParamMap param = new ParamMap(ReservedAntiVirusScanTask.class);
        // The scan type marks this run as reserved scanning for the handlers of the event.
        param.put(ParamKey.AntivirusScanningType, BaseVirusScanner.ScanState.ReservedScanning);
        Event reservedScanEvent = new Event(EventType.OnReservedAntiVirusScan, param);
        // The scan is started through the ScanWithUpdateVirus action item, not run inside this
        // task.
        SenderItemType.ScanWithUpdateVirus.getItem().startAction(reservedScanEvent);
    }
}
