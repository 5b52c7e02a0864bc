/*
 * Receives the results of a legacy scan and forwards them to BDFalxService. When the scan ends, it
 * binds to the service with a LegacyResponseConnection holding the result list and this callback's
 * request id. That connection then sends the results and unbinds.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;

import com.bd.android.shared.BDUtils;
import com.lantavia.scanner.FalxScanController;
import com.lantavia.scanner.IResponseScan;
import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.server.BDFalxService;

import java.util.ArrayList;

public final class LegacyResponseCallback implements IResponseScan
{
    /**
     * Request id that LegacyResponseConnection attaches to every result it sends.
     */
    public final int requestId;

    public final FalxScanController scanner;

    public LegacyResponseCallback(FalxScanController controller, int requestId)
    {
        this.scanner = controller;
        this.requestId = requestId;
    }

    @Override
    public void ResponseScanFinished(ArrayList<ResultInfo> results)
    {
        BDUtils.logDebugDebug("ScannerFalx", "Returned from legacy scanning...");
        FalxScanController falxScanController = this.scanner;
        Context mContext = falxScanController.context;
        Intent intentService = new Intent(mContext, BDFalxService.class);
        LegacyResponseConnection legacyResponseConnection = new LegacyResponseConnection(this, results);
        // BIND_AUTO_CREATE starts the service if needed; the results go out only once the
        // connection reports it is connected.
        mContext.bindService(intentService, legacyResponseConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Progress updates are ignored; only the final result list is used.
     */
    @Override // com.lantavia.scanner.IResponseScan
    public void ResponseScanInProgress(int progress, String details, int total)
    {
        // Do nothing
    }
}
