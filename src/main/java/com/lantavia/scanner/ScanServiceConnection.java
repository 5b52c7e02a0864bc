/*
 * Carries one scan request to a scan service over Messenger IPC. When the service connects, it
 * sends a what=0 message with the nimbus_id, then a what=1 message with the request parameters and
 * a reply messenger, and then registers itself in the client registry by callback and by request
 * id. On disconnect it clears the messenger and removes itself from the registry, and stopScan
 * sends a what=2 message naming the request id.
 */
package com.lantavia.scanner;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.lantavia.scanner.server.AbstractScanRequestParams;

import app.media2.ScanConnectionRegistry;

/**
 * Scan connection manager
 * ScanServiceConnection Object
 */

public class ScanServiceConnection<P extends AbstractScanRequestParams> implements ServiceConnection {

    /**
     * Wraps the service binder; it is null before connection and after disconnect, so stopScan
     * needs an active connection.
     */
    Messenger mMessenger;
    boolean mBound;
    ScanConnectionRegistry mClient;
    public P params;
    /**
     * May be null, in which case the connection is registered only by request id.
     */
    public IResponseScan callback;

    public ScanServiceConnection(@NonNull ScanConnectionRegistry client, @NonNull P params, IResponseScan callback) {
        this.mClient = client;
        this.params = params;
        this.callback = callback;
    }

    //on connection, send messenger and information
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mMessenger = new Messenger(service);
        mBound = true;

        //send nimbus id to engine when connecting to scan service
        // Create and send a message to engine when service connects
        Message clientMessenger = Message.obtain(null, 0, 0, 0);
        Bundle clienBundle = new Bundle();
        clienBundle.putString("nimbus_id", BdMelnoRex.getNimbusClientId());
        clientMessenger.setData(clienBundle);

        try {
            BDUtils.logDebugDebug("LOG_GEO", "LOG_GEO: ScanServiceConnection Send msg MSG_INIT_PROCESS with nimbus_id: " + BdMelnoRex.getNimbusClientId());
            mMessenger.send(clientMessenger);
        } catch (RemoteException e) {
            if (BDUtils.isVerboseLoggingEnabled()) {
                e.printStackTrace();
            }
        }

        //register messenger
        Message msg = Message.obtain(null, 1, 0, 0);
        // replyTo lets the service send results back through the client's messenger.
        msg.replyTo = mClient.scannerMessenger;
        msg.setData(params.toBundle());
        try {
            mMessenger.send(msg);
        } catch (RemoteException | IndexOutOfBoundsException e) {
            if (BDUtils.isVerboseLoggingEnabled()) {
                e.printStackTrace();
            }
        }
        //register this connection for its callback and request id
        if (callback != null) {
            mClient.connectionsMapCallback.put(callback, this);
        }
        mClient.connectionsMapId.put(params.requestId, this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mBound = false;
        mMessenger = null;
        BDUtils.logToFirebase(
            Scanner.getInstance().getCrashReporter(),
            String.format("Service disconnected for %d", params.requestId));

        mClient.removeConnection(this);
    }

    public void stopScan() {
        Message msg = Message.obtain(null, 2, 0, 0);
        Bundle clienBundle = new Bundle();
        // The service identifies which scan to stop by the request_id in the bundle.
        clienBundle.putInt("request_id", params.requestId);
        msg.setData(clienBundle);
        try {
            mMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
