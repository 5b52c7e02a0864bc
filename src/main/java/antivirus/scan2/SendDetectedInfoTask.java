/*
 * Background task that reports detection data when collection is allowed. It can record a list of
 * detected items as scan-detected statistics, then it triggers AntiVirusManager's send. It runs in
 * parallel mode with a new pause controller and canceler on each call, and it may run without an
 * activity.
 */
package antivirus.scan2;

import java.util.List;

import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.notify.CollectibleChecker;
import app.task3.AbstractBackgroundTask;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import task.Canceler;
import task.PauseController;

public final class SendDetectedInfoTask extends AbstractBackgroundTask {
    @Override // app.task3.AbstractBackgroundTask
    public final AbstractBackgroundTask.ExecutionMode getExecutionMode() {
        return AbstractBackgroundTask.ExecutionMode.Parallel;
    }

    @Override // app.task3.AbstractBackgroundTask
    public final PauseController getPauseController() {
        return new PauseController();
    }

    @Override // app.task3.AbstractBackgroundTask
    public final Canceler getCancelState() {
        return new Canceler();
    }

    @Override // app.task3.AbstractBackgroundTask
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override // app.task3.AbstractBackgroundTask
    public final void execute2(ParamMap paramMap) {
        if (CollectibleChecker.INSTANCE.isCollectible()) {
            ParamKey paramKey = ParamKey.AntiVirusConvertDetectedModelItemList;
            // Three cases: if the key is absent, the task sends without recording; if the key
            // holds a null or empty list, it returns without sending; if the list has items, each
            // one is recorded and then the data is sent.
            if (paramMap.containsKey(paramKey)) {
                List<AntiVirusOnAccessScanDetectedItem> list = (List) paramMap.get(paramKey);
                if (list == null || list.isEmpty()) {
                    return;
                }
                for (AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem : list) {
                    DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(antiVirusOnAccessScanDetectedItem, DetectionReporter.UserAction.SCAN_DETECTED);
                }
            }
            // sendVirusDetectedInfo checks isCollectible again before sending.
            AntiVirusManager.INSTANCE.sendVirusDetectedInfo();
        }
    }
}
