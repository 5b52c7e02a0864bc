/*
 * Receives the result of an asynchronous upload and decides whether to report it or send it again.
 * A successful reply goes straight to the ResponseCallback. On a failure or error status with a
 * one-entry server list, this same callback re-enqueues a clone of the call, so attempts counts
 * across retries. With a longer list, a new call goes to the next server with a fresh callback,
 * and only the last server's outcome is reported.
 */
package com.bd.android.shared.cloudcom;

import androidx.annotation.NonNull;

import com.bd.android.shared.BDUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * You can deliver url with more servers to retry in case of failure for the provided retryOnFailure
 */
public final class RetrofitCallback implements Callback<ResponseBody> {

    public final BdMelnoRex.ResponseCallback responseCallback;
    public final MelnoRexClient client;
    /**
     * Raw list whose entries are cast to String as upload URLs; a non-String entry throws
     * ClassCastException when it is reached.
     */
    public final ArrayList servers;
    public final File file;
    public final String mimeType;
    public final int serverIndex;
    public final boolean retryOnFailure;
    /**
     * Counts finished tries on the single-server path; the count persists because the same
     * instance is re-enqueued.
     */
    public int attempts;

    public RetrofitCallback(MelnoRexClient client,
                     ArrayList servers,
                     int serverIndex,
                     File file, String mimeType,
                     BdMelnoRex.ResponseCallback callback,
                     boolean retryOnFailure) {
        this.client = client;
        this.attempts = 0;
        this.responseCallback = callback;
        this.retryOnFailure = retryOnFailure;
        this.serverIndex = serverIndex;
        this.servers = servers;
        this.file = file;
        this.mimeType = mimeType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        int nextServerIndex = serverIndex + 1;
        if (servers.size() == 1) {
            // With retry on, attempts 0, 1 and 2 re-send, and the fourth failure is reported: four
            // calls in total. This also overwrites the shared static MelnoRexClient.retryLimit.
            MelnoRexClient.retryLimit = this.retryOnFailure ? 3 : 0;
            if (attempts < MelnoRexClient.retryLimit) {
                call.clone().enqueue(this);
            } else {
                this.responseCallback.onResponseCallback(MelnoRexClient.fromThrowable(t));
            }
            attempts++;
            return;
        } else if (nextServerIndex < servers.size()) {
            BDUtils.logDebugDebug("DISPATCH", " " +
                    RetrofitCallback.class.getSimpleName() +
                    ", " +
                    "Dispatch server, trying - " +
                    servers.get(nextServerIndex)
            );
            // A new call is built instead of cloned because the URL changes; the new callback
            // starts with attempts at 0.
            Call clone = this.client.buildUploadCall(this.file, (String)servers.get(nextServerIndex), mimeType);
            clone.enqueue(
                    new RetrofitCallback(this.client, /* client reference for getting correct call object on parsing responseCallback*/
                            servers,
                            nextServerIndex, /* next server index*/
                            file,
                            mimeType,
                            responseCallback, /* callback if going with custom call back */
                            retryOnFailure)
            );
            return;
        }
        // Reached on the last server of a longer list, or for an empty list, where nextServerIndex
        // is never below size 0.
        this.responseCallback.onResponseCallback(MelnoRexClient.fromThrowable(t));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            this.responseCallback.onResponseCallback(MelnoRexClient.fromResponse(response));
        } else {
            int nextServerIndex = serverIndex + 1;
            if (servers.size() == 1) {
                MelnoRexClient.retryLimit = retryOnFailure ? 3 : 0;
                // Same count as in onFailure, and failures and error replies share it since both
                // methods update attempts. With retry on, attempts 0 to 2 re-send and the fourth
                // unsuccessful outcome is reported.
                if (attempts < MelnoRexClient.retryLimit) {
                    call.clone().enqueue(this);
                } else {
                    this.responseCallback.onResponseCallback(MelnoRexClient.fromResponse(response));
                }
                attempts++;
                return;
            } else if (nextServerIndex < servers.size()) {
                BDUtils.logDebugDebug("DISPATCH", " " +
                        RetrofitCallback.class.getSimpleName() +
                        ", " +
                        "Dispatch server, trying - " +
                        servers.get(nextServerIndex)
                );
                Call clone = this.client.buildUploadCall(this.file, (String)servers.get(nextServerIndex), mimeType);
                clone.enqueue(
                        new RetrofitCallback(
                                this.client,
                                servers,
                                nextServerIndex, /* next server index*/
                                file,
                                mimeType,
                                responseCallback, /* callback if going with custom call back */
                                retryOnFailure)
                );
                return;
            }
            // The last server's error reply is reported as it is, with its HTTP status as the
            // code.
            this.responseCallback.onResponseCallback(MelnoRexClient.fromResponse(response));
        }
    }
}
