package antivirus.scan2;

import android.util.Pair;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.task3.AbstractBackgroundTask;
import app.task3.CustomExecutorProvider;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import executor.ThreadExecutors;
import com.dorvira.alyac.security.virus.AntiVirusScanner;
import task.Canceler;
import task.HasPauser;
import task.PauseController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

public final class VirusWhiteBlackScanTask extends AbstractBackgroundTask implements CustomExecutorProvider {

    public AntiVirusScanner scanner;
    public Pair scanResult;

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public final Canceler getCancelState() {
        return scanner.getCanceler();
    }

    @Override
    public final PauseController getPauseController() {
        // Without a scanner-owned pauser, each call returns a fresh controller, so pausing through
        // it never reaches the scanner.
        if (scanner instanceof HasPauser) {
            return ((HasPauser) scanner).getPauser();
        }
        return new PauseController();
    }

    @Override
    public ExecutorService getCustomExecutor(ParamMap executeParam) {
        return ThreadExecutors.getThreadExecutor();
    }

    @Override
    public final void execute2(ParamMap executeParam) {
        try {
            // A package list limits the scan to those packages. Without one, the no-argument scan
            // runs.
            if (executeParam.containsKey(ParamKey.RequestPackageNameArrayList)) {
                ArrayList<String> packageNameList = (ArrayList<String>) executeParam.get(ParamKey.RequestPackageNameArrayList);
                scanResult = scanner.syncAppScanningNoHistory(packageNameList);
            } else {
                scanResult = scanner.syncAppScanningNoHistory();
            }

        } catch (Exception e) {
            // Failures are only logged. scanResult then stays null and the finish event carries
            // empty lists.
            Logger2.exception(e);
        }
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        // Cleared at start so a finish never reports the previous run's result.
        scanResult = null;

        ParamMap param = new ParamMap(VirusWhiteBlackScanTask.class);
        EventTaxiHub.postTo(EventType.VirusScanWhiteBlackBegin, param, SenderItemType.VirusWhiteBlack);
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        ParamMap paramMap = new ParamMap(VirusWhiteBlackScanTask.class);
        // first is posted as the black list and second as the white list.
        paramMap.put(ParamKey.VirusScanResultBlackPackageNameList, (scanResult != null) ? scanResult.first : Collections.EMPTY_LIST);
        paramMap.put(ParamKey.VirusScanResultWhitePackageNameList, (scanResult != null) ? scanResult.second : Collections.EMPTY_LIST);
        EventTaxiHub.postTo(EventType.VirusScanWhiteBlackFinish, paramMap, SenderItemType.VirusWhiteBlack);

        // Released after posting so the lists are not held between runs.
        scanResult = null;
    }

    @Override
    public final void onCanceled() {
        super.onCanceled();
        // Cancellation is forwarded to the scanner after the base handling.
        scanner.requestCancel();
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }
}
