/*
 * Once bound to BDFalxService, sends an init message carrying the Nimbus client id. It then sends
 * one message per scan result, each tagged with the owner's request id, and unbinds when the list
 * is exhausted. The result list and request id come from the LegacyResponseCallback that created
 * this connection. The context used to unbind is the scanner's context, the same one that bound
 * the service.
 */
package app.media2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.lantavia.scanner.ResultInfo;
import com.lantavia.scanner.server.LegacyResponseParams;

import java.util.ArrayList;
import java.util.Iterator;

public final class LegacyResponseConnection implements ServiceConnection
{
    public final LegacyResponseCallback owner;

    public final ArrayList results;

    public LegacyResponseConnection(LegacyResponseCallback callback, ArrayList resultsList)
    {
        this.owner = callback;
        this.results = resultsList;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        // Code 1005 marks each per-result message; the init message uses code 0.
        int what = 1005;
        Messenger messenger = new Messenger(service);
        // The init message is sent ahead of any result. If its send fails, the error is printed
        // only when verbose logging is on, and the results are still sent.
        Message initMessage = Message.obtain(null, 0, 0, 0);
        Bundle initBundle = new Bundle();
        initBundle.putString("nimbus_id", BdMelnoRex.getNimbusClientId());
        initMessage.setData(initBundle);
        try
        {
            String logTag = "LOG_GEO";
            String logMessage = "LOG_GEO: ScannerFalx-ResponseScanFinished Send msg MSG_INIT_PROCESS with nimbus_id: " + BdMelnoRex.getNimbusClientId();
            BDUtils.logDebugDebug(logTag, logMessage);
            messenger.send(initMessage);
        }
        catch (RemoteException e)
        {
            if (BDUtils.isVerboseLoggingEnabled())
            {
                e.printStackTrace();
            }
        }
        
        LegacyResponseCallback legacyResponseCallback = owner;
        Iterator resultsIterator = results.iterator();
        // Loops until the iterator is empty; with an empty list the service gets only the init
        // message before the unbind.
        do
        {
            if (!resultsIterator.hasNext())
            {
                BDUtils.logDebugDebug("ScannerFalx", "onServiceConnected: mContext.unbindService(this)");
                legacyResponseCallback.scanner.context.unbindService(this);
                return;
            }
            ResultInfo resultInfo = (ResultInfo) resultsIterator.next();
            // Each result becomes its own message, whose data is the bundle form of the request id
            // plus that ResultInfo.
            LegacyResponseParams legacyResponseParamsLegacyResponseParams = new LegacyResponseParams(owner.requestId, resultInfo);
            Message callbackMessage = Message.obtain(null, what, 0, 0);
            callbackMessage.setData(legacyResponseParamsLegacyResponseParams.toBundle());
            try
            {
                messenger.send(callbackMessage);
                
            }
            catch (RemoteException e)
            {
                // A failed send is logged with its stack trace and the loop moves on to the next
                // result, so one failure does not stop the rest.
                String logTag = "ScannerFalx";
                String logMessage = "onServiceConnected: ResponseScanFinished messenger.send() RemoteException";
                BDUtils.logDebugError(logTag, logMessage);
                logTag = "ScannerFalx";
                logMessage = Log.getStackTraceString(e);
                BDUtils.logDebugError(logTag, logMessage);             
            }
        }
        while (true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // Only logs; every per-result send happens in onServiceConnected.
        BDUtils.logDebugDebug("ScannerFalx", "onServiceDisconnected ResponseScanFinished");
    }
}
