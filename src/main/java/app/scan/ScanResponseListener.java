/*
 * Callbacks for cloud scan progress and final results with detections and a force-stop flag;
 * ScanManager treats type 1 as apps, 2 as files.
 */
package app.scan;

import com.lantavia.scanner.ResultInfo;

import java.util.ArrayList;
import java.util.List;

import app.scan.data.EngineScanResult;
import app.model.ScanTarget;

public interface ScanResponseListener
{
    void responseScanInProgress(int paramInt1, int paramInt2, ScanTarget paramScanTarget);

    void responseScanResult(int paramInt, ArrayList<ResultInfo> paramArrayList, List<EngineScanResult> paramList, boolean isForceStop);
}
