/*
 * Tracks scan service connections in two concurrent maps, one keyed by callback and one by request
 * id. getCallback looks up a callback by id, and finishScan unbinds the connection for an id and
 * drops it from both maps. getScanRequestsCloneList returns a snapshot of the id map that is safe
 * to iterate while finishing scans. Lookups and removals are logged or reported through the
 * scanner's crash reporter, or with a null reporter when Scanner is not initialized.
 */
package app.media2;

import android.content.Context;
import android.os.Handler;
import android.os.Messenger;

import ads.vast.ExceptionLogger;

import com.bd.android.shared.BDUtils;
import com.lantavia.scanner.IResponseScan;
import com.lantavia.scanner.ScanServiceConnection;
import com.lantavia.scanner.Scanner;

import java.util.concurrent.ConcurrentHashMap;

public class ScanConnectionRegistry {

    public final ConcurrentHashMap<IResponseScan, ScanServiceConnection> connectionsMapCallback = new ConcurrentHashMap();
    public final ConcurrentHashMap<Integer, ScanServiceConnection> connectionsMapId = new ConcurrentHashMap();
    public final Class clazz;
    public final Context context;
    public final Messenger scannerMessenger;

    public ScanConnectionRegistry(Context mContext, Handler msgHandler, Class serviceClass) {
        this.context = mContext;
        this.scannerMessenger = new Messenger(msgHandler);
        this.clazz = serviceClass;
    }

    public final void removeConnection(ScanServiceConnection scanServiceConnection)
   {
      // A null connection is ignored, which lets finishScan pass on a lookup that found nothing.
      if (scanServiceConnection != null)
      {
         IResponseScan callback = scanServiceConnection.callback;
         // A connection without a callback has only its id entry removed.
         if (callback != null)
         {
            connectionsMapCallback.remove(callback);
         }
         int requestId = scanServiceConnection.params.requestId;
         String s = String.format("Removing request id %d from connection map", new Object[]{Integer.valueOf(requestId)});
         BDUtils.logToFirebase((Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null), s);
         connectionsMapId.remove(Integer.valueOf(requestId));
      }
   }

    public final IResponseScan getCallback(int requestId)
    {
        // A missing id is reported as a Throwable and null is returned instead of an exception, so
        // callers must handle null.
        if(connectionsMapId.get(requestId) == null)
        {
            BDUtils.reportToFirebase((Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null),
                    new Throwable(ExceptionLogger.appendInt(requestId, "requestId not found in connection map :")));
            return null;
        }
        else
        {
            ScanServiceConnection scanServiceConnection = this.connectionsMapId.get(requestId);
            return scanServiceConnection.callback;
        }
    }

   public final void finishScan(int requestId) 
   {
      // Unbinds only when an entry exists; the finish is logged either way, and removeConnection
      // then does nothing for a null entry.
      ScanServiceConnection scanServiceConnectionRemoved = connectionsMapId.get(requestId);
      if (scanServiceConnectionRemoved != null) 
      {
         context.unbindService(scanServiceConnectionRemoved);
      }
      String s = String.format("Scan finished for request id %d", requestId);
      BDUtils.logToFirebase((Scanner.isInitialized() ? Scanner.getInstance().getCrashReporter() : null), s);
      removeConnection(scanServiceConnectionRemoved);
   }

    public ConcurrentHashMap<Integer, ScanServiceConnection> getScanRequestsCloneList() {
        // Returns a copy, so callers such as ScanMessageHandler can call finishScan while looping
        // without changing the map they iterate.
        return new ConcurrentHashMap(connectionsMapId);
    }
}
