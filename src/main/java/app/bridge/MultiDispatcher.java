/*
 * Routes callbacks from many unrelated interfaces through one final class: each instance holds a
 * kind code and three captured objects, and each callback casts owner, payload and extra to the
 * types it expects. Only a(l2, t2_2), a(Object), onSuccess, apply and attachCompleter switch on
 * kind; every other callback ignores kind and applies fixed casts, so an instance must be handed
 * only to callbacks whose casts match what it was built with. The apply branches do SQLite
 * event-store work: storing an event with oversized payloads split into chunks, reading events
 * back and rejoining the chunks, and building client metrics from dropped-event counts. Other
 * paths cover remote-config activation, messaging-token saving and broadcast, billing consume,
 * acknowledge and query results, analytics connector registration, in-app event logging, and
 * starting renderer or extensions initialization behind a future.
 */
package app.bridge;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.a3_2;
import com.applovin.impl.l2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.n8_2;
import com.applovin.impl.t2_2;
import com.applovin.impl.u2_2;
import com.applovin.impl.u4;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorHandle;
import analytics.AnalyticsConnectorListener;

import app.callbacks2.MultiCallbackAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.log.Logger2;
import app.inappmessage.convert.GroupEventSender;
import kotlin.jvm.internal.Intrinsics;
import app.billing2.BillingListener;
import app.billing2.BillingManager;
import app.message.AnalyticsEvent;
import app.message.DetectedImageDiffCallback;
import app.message.NonLinearAd;
import app.message.VallaVikViewModel;
import app.message.RenderErrorReason;
import billing.AcknowledgePurchaseListener;
import billing.AcknowledgePurchaseResult;
import billing.PurchasesQueryListener;
import billing.TestHostFragment;

import camera.InitRendererTask;

import codec.PriorityCodec;

import configcache.FetchedConfig;

import core.AppHandle;

import fcm.BroadcastProcessor;
import fcm.StoredToken;
import fcm.TokenStore;

import guard.CriticalSection;

import inapp.CleanerUiState;
import inapp.WifiUtils;

import inject.DeferredHandler;
import inject.InstanceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logs;

import metrics.ClientMetricsBuilder;
import metrics.DroppedEventCount;
import metrics.EventReason;
import metrics.GlobalMetrics;
import metrics.GlobalMetricsBuilder;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.StorageMetricsBuilder;
import metrics.TimeWindow;

import payload.Encoding;

import remoteconfig.ActivateResultHandler;
import remoteconfig.FirebaseRemoteConfig;

import scheduling.DefaultScheduler;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import transport.BackendContext;
import transport.EncodedPayload;
import transport.TransportEvent;

public final class MultiDispatcher implements DatabaseAction, u4.b_2, u2_2.a_2, OnSuccessListener, DeferredHandler, u4.a_2, CallbackToFutureAdapter.Resolver, ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, Continuation, SuccessContinuation, AcknowledgePurchaseListener, TestHostFragment, PurchasesQueryListener, CriticalSection {
    /**
     * Third captured object; depending on the callback it holds a backend context, a billing
     * callback, a task, a stored token or a metrics builder.
     */
    public final Object extra;
    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    /**
     * First captured object, usually the component whose state or static helper the callback acts
     * on, such as an event store, scheduler, billing manager or surface processor.
     */
    public final Object owner;
    /**
     * Second captured object, usually the data the callback delivers, such as an event, purchase,
     * result list or dynamic range.
     */
    public final Object payload;

    /**
     * Builds the kind 11 instance that attachCompleter uses to start GL renderer setup on a
     * default surface processor; extra is set to an empty map and that branch never reads it.
     */
    public MultiDispatcher(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange) {
        this.kind = 11;
        this.extra = Collections.EMPTY_MAP;
        this.owner = defaultSurfaceProcessor;
        this.payload = dynamicRange;
    }

    /**
     * Kind 4 passes owner, payload and extra to the first helper in that order. Every other kind
     * uses the second helper, whose casts expect payload to be a List.
     */
    @Override
    public final void a(l2 entry, t2_2 response) {
        switch (this.kind) {
            case 4:
                com.applovin.impl.p.a((com.applovin.impl.p) this.owner, (com.applovin.impl.sdk.l) this.payload, (com.applovin.impl.n_2) this.extra, entry, response);
                return;
            default:
                com.applovin.impl.q_2.a((com.applovin.impl.q_2) this.owner, (List) this.payload, (com.applovin.impl.sdk.l) this.extra, entry, response);
                return;
        }
    }

    /**
     * The argument must be a String in both branches; kind 9 and all other kinds differ only in
     * the casts applied to payload and extra.
     */
    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 9:
                MediationServiceImpl.e((MediationServiceImpl) this.owner, (com.applovin.impl.mediation.h_2) this.payload, (u4) this.extra, (String) obj);
                return;
            default:
                MediationServiceImpl.d((MediationServiceImpl) this.owner, (a3_2) this.payload, (com.applovin.impl.mediation.ads.a_2.a_3) this.extra, (String) obj);
                return;
        }
    }

    /**
     * Registers the captured listener under the captured name with the connector from the
     * provider, then hands it the event names that were buffered before a handle existed.
     */
    @Override
    public final void handle(InstanceProvider provider) {
        CleanerUiState cleanerUiState = (CleanerUiState) this.owner;
        String str = (String) this.payload;
        AnalyticsConnectorListener listener = (AnalyticsConnectorListener) this.extra;
        // The sentinel handle marks the connector as unavailable, so registration is skipped and
        // any buffered names stay in place.
        if (cleanerUiState.handle == CleanerUiState.UNAVAILABLE_HANDLE) {
            return;
        }
        AnalyticsConnectorHandle handle = ((AnalyticsConnector) provider.get()).registerAnalyticsConnectorListener(str, listener);
        // The handle is stored before the buffer is flushed, so names added after this point can
        // go straight to the handle.
        cleanerUiState.handle = handle;
        // Locking on the state object keeps the flush and the buffer swap atomic with respect to
        // other code that locks the same object, and the fresh set keeps the flushed names from
        // being sent a second time.
        synchronized (cleanerUiState) {
            if (!cleanerUiState.eventNames.isEmpty()) {
                handle.registerEventNames(cleanerUiState.eventNames);
                cleanerUiState.eventNames = new HashSet();
            }
        }
    }

    /**
     * Kind 21 task: the event is persisted before work is scheduled, so the scheduled work can
     * find the stored event for the same backend context.
     */
    @Override
    public final Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.owner;
        AnalyticsAction3 eventStore = (AnalyticsAction3) scheduler.eventStore;
        BackendContext backendContext = (BackendContext) this.extra;
        eventStore.persist(backendContext, (TransportEvent) this.payload);
        scheduler.workScheduler.schedule(backendContext, 1);
        return null;
    }

    /**
     * Joins two tasks: payload holds the freshly fetched config and extra holds the currently
     * activated one. The result is false when there is nothing new to activate; otherwise it is
     * the outcome of storing the fetched config and then running ActivateResultHandler on the
     * config's executor.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Task result;
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.owner;
        Task task2 = (Task) this.payload;
        // A failed fetch, or a fetch with no result, produces false without touching the activated
        // configs.
        if (task2.isSuccessful() && task2.getResult() != null) {
            FetchedConfig fetchedConfig = (FetchedConfig) task2.getResult();
            Task task3 = (Task) this.extra;
            // If reading the activated config failed, the comparison is skipped and the fetched
            // config is activated anyway.
            if (task3.isSuccessful()) {
                FetchedConfig activatedConfig = (FetchedConfig) task3.getResult();
                // Nothing to activate when the fetched config is the one already active.
                if (activatedConfig != null && fetchedConfig.getFetchTime().equals(activatedConfig.getFetchTime())) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // Example: fetched fetch time T2 against activated T1 reaches this line, while equal
            // times return false above.
            result = firebaseRemoteConfig.activatedConfigs.put(fetchedConfig).continueWith(firebaseRemoteConfig.executor, new ActivateResultHandler(firebaseRemoteConfig));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Receives a new token string, saves it with the instance key, the captured payload string and
     * the app version, and resolves to the same token.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        String str = (String) obj;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        TokenStore store = FirebaseMessaging.c(firebaseMessaging.b);
        String instanceKey = firebaseMessaging.d();
        String appVersion = firebaseMessaging.j.a();
        // The token is saved before the change check, so the store is refreshed even when the
        // token is unchanged.
        store.saveToken(instanceKey, (String) this.payload, str, appVersion);
        StoredToken storedToken = (StoredToken) this.extra;
        // Announce the token only when it differs from the one stored before.
        if (storedToken == null || !str.equals(storedToken.token)) {
            AppHandle app = firebaseMessaging.a;
            // The NEW_TOKEN broadcast is sent only for the app named "[DEFAULT]"; tokens for other
            // app instances are saved but not announced.
            if ("[DEFAULT]".equals(app.getName())) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.getName();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", str);
                Context context = firebaseMessaging.b;
                new BroadcastProcessor(context).process(intent);
            }
        }
        return Tasks.forResult(str);
    }

    /**
     * Code 0 reports the purchase as consumed through the captured listener; any other code
     * reports the debug message as an error.
     */
    @Override
    public final void onConsumeResponse(AcknowledgePurchaseResult billingResult, String purchaseToken) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "<unused var>");
        BillingManager.Companion companion = BillingManager.Companion;
        BillingManager billingManager = (BillingManager) this.owner;
        String str = billingManager.logTag;
        billingResult.getResponseCode();
        billingResult.getDebugMessage();
        int responseCode = billingResult.getResponseCode();
        Purchase purchase = (Purchase) this.payload;
        BillingListener billingListener = (BillingListener) this.extra;
        // Each listener call is wrapped in a Result, so an exception thrown by the listener is
        // logged through Logger2 instead of reaching the billing callback thread.
        if (responseCode == 0) {
            purchase.getPurchaseToken();
            Object result;
            try {
                Result.Companion companion2 = Result.Companion;
                billingListener.onConsumedSuccess(purchase);
                result = (Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion3 = Result.Companion;
                result = (ResultKt.createFailure(th));
            }
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                Logger2.exception(error);
                return;
            }
            return;
        }
        billingResult.getResponseCode();
        billingResult.getDebugMessage();
        purchase.getPurchaseToken();
        Object result2;
        try {
            Result.Companion companion4 = Result.Companion;
            // A null debug message makes checkNotNullExpressionValue throw inside the try block,
            // so it is logged as a failure and onConsumedError is not called.
            String debugMessage = billingResult.getDebugMessage();
            Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
            billingListener.onConsumedError(debugMessage);
            result2 = (Unit.INSTANCE);
        } catch (Throwable th2) {
            Result.Companion companion5 = Result.Companion;
            result2 = (ResultKt.createFailure(th2));
        }
        Throwable error2 = (result2 instanceof Result.Failure ? ((Result.Failure) result2).exception : null);
        if (error2 != null) {
            Logger2.exception(error2);
        }
    }

    /**
     * Unlike the consume and acknowledge callbacks, this does not catch exceptions thrown by the
     * callbacks it invokes.
     */
    @Override
    public final void onQueryPurchasesResponse(AcknowledgePurchaseResult billingResult, List purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        BillingManager billingManager = (BillingManager) this.owner;
        String str = billingManager.logTag;
        billingResult.getResponseCode();
        int responseCode = billingResult.getResponseCode();
        Object onNoPurchases = this.extra;
        // Only code 0 with a non-empty list reaches payload's list callback. An empty list with
        // code 0 and every non-zero code both fall to the no-purchases callback in extra.
        if (responseCode == 0) {
            Integer.valueOf(purchasesList.size());
            if (!purchasesList.isEmpty()) {
                ((Function1) this.payload).invoke(purchasesList);
                return;
            } else {
                ((Function0) onNoPurchases).invoke();
                return;
            }
        }
        ((Function0) onNoPurchases).invoke();
    }

    /**
     * Builds an in-app analytics event from the message and the string from the completed task,
     * serializes it, and hands the bytes to the logger's event logger.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        RenderErrorReason renderErrorReason;
        DetectedImageDiffCallback detectedImageDiffCallback;
        byte[] byteArray;
        String str = (String) obj;
        int i = this.kind;
        Object message = this.payload;
        Object reasonKey = this.extra;
        Object metricsLogger = this.owner;
        switch (i) {
            // Kind 6 tags the event with a render error reason looked up by the NonLinearAd key;
            // every other kind tags it with a dismiss type looked up by the VallaVikViewModel key.
            // A key missing from its HashMap yields null.
            case 6:
                HashMap hashMap = WifiUtils.RENDER_ERROR_REASONS;
                renderErrorReason = (RenderErrorReason) WifiUtils.RENDER_ERROR_REASONS.get((NonLinearAd) reasonKey);
                byteArray = ((AnalyticsEvent) ((WifiUtils) metricsLogger).newEventBuilder((GroupEventSender) message, str).setRenderErrorReason(renderErrorReason).build()).toByteArray();
                break;
            default:
                HashMap hashMap2 = WifiUtils.RENDER_ERROR_REASONS;
                detectedImageDiffCallback = (DetectedImageDiffCallback) WifiUtils.DISMISS_TYPES.get((VallaVikViewModel) reasonKey);
                byteArray = ((AnalyticsEvent) ((WifiUtils) metricsLogger).newEventBuilder((GroupEventSender) message, str).setDismissType(detectedImageDiffCallback).build()).toByteArray();
                break;
        }
        ((MultiCallbackAdapter) ((WifiUtils) metricsLogger).eventLogger).logEvent(byteArray);
    }

    /**
     * Forwards the postback outcome together with the captured listener and string to the static
     * handler on owner.
     */
    @Override
    public final void a(boolean success, Object text, Object detail) {
        n8_2.d((n8_2) this.owner, (AppLovinPostbackListener) this.payload, (String) this.extra, success, (String) text, (String) detail);
    }

    /**
     * Forwards to the static handler with the captured activity and callback object.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.b((com.applovin.impl.privacy.cmp.a_2) this.owner, (Activity) this.payload, (com.applovin.impl.privacy.cmp.a_2.a_3) this.extra);
    }

    /**
     * Passes both captured objects and the load error to the static handler.
     */
    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.owner, (com.applovin.impl.privacy.cmp.a_2.a_3) this.payload, (FormError) this.extra, formError);
    }

    /**
     * Builds the kind 12 instance that attachCompleter uses for a dual surface processor; as with
     * kind 11, the empty map in extra is never read.
     */
    public MultiDispatcher(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange) {
        this.kind = 12;
        this.extra = Collections.EMPTY_MAP;
        this.owner = dualSurfaceProcessor;
        this.payload = dynamicRange;
    }

    /**
     * General constructor; the argument order is owner, kind, payload, extra, which differs from
     * the field order, so callers must follow the order of this signature.
     */
    public MultiDispatcher(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * The meaning of the argument depends on kind: kind 0 gets a writable database, kind 1 a
     * cursor over event rows, and every other kind a cursor of dropped-event counts grouped by log
     * source.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Stores one event, splitting payloads that are too large for a row into chunks.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                AnalyticsAction3 eventStore = (AnalyticsAction3) this.owner;
                long pageCount = eventStore.getPageCount();
                // The current cache size is page_size times the page count. Example: 4096-byte
                // pages times 1000 pages gives 4,096,000 bytes, so with a 4,000,000-byte limit the
                // event is dropped.
                long cacheSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = (StoreConfig) eventStore.config;
                long maxStorageSize = config.maxStorageSizeInBytes;
                TransportEvent event = (TransportEvent) this.payload;
                Long eventId;
                // A full cache records one CACHE_FULL drop against the event's transport name and
                // returns -1 instead of a row id.
                if (cacheSize >= maxStorageSize) {
                    eventStore.recordLogEventDropped(1L, EventReason.CACHE_FULL, event.getTransportName());
                    eventId = -1L;
                } else {
                    BackendContext backendContext = (BackendContext) this.extra;
                    // An existing context row is reused, so each backend context gets one
                    // transport_contexts row that later events share.
                    Long existingContextId = AnalyticsAction3.getTransportContextId(database, backendContext);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", backendContext.getBackendName());
                        contextValues.put("priority", Integer.valueOf(PriorityCodec.toInt(backendContext.getPriority())));
                        contextValues.put("next_request_ms", Integer.valueOf(0));
                        if (backendContext.getExtras() != null) {
                            // Extras are stored as Base64 text with flag 0, which is
                            // Base64.DEFAULT; a context without extras leaves the column unset.
                            contextValues.put("extras", Base64.encodeToString(backendContext.getExtras(), 0));
                        }
                        contextId = database.insert("transport_contexts", null, contextValues);
                    }
                    byte[] bytes = event.getEncodedPayload().getBytes();
                    int maxBlobSize = config.maxBlobByteSizePerRow;
                    // A payload whose length equals the limit still counts as inline.
                    boolean inline = bytes.length <= maxBlobSize;
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", event.getTransportName());
                    values.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
                    values.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
                    values.put("payload_encoding", event.getEncodedPayload().getEncoding().getName());
                    values.put("code", event.getCode());
                    values.put("num_attempts", Integer.valueOf(0));
                    values.put("inline", Boolean.valueOf(inline));
                    // A non-inline event stores an empty blob here, and its bytes go to
                    // event_payloads keyed by the new event id.
                    values.put("payload", inline ? bytes : new byte[0]);
                    // The inserted row id links the payload chunks and metadata rows written below
                    // to this event.
                    long insertedId = database.insert("events", null, values);
                    if (!inline) {
                        // Example: 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3 chunks
                        // covering [0,1000), [1000,2000) and [2000,2500), with sequence numbers 1
                        // to 3.
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insertedId));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Writes one event_metadata row per metadata entry; an empty map writes none.
                    for (Map.Entry<String, String> entry : event.getMetadata().entrySet()) {
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insertedId));
                        metadataValues.put("name", entry.getKey());
                        metadataValues.put("value", entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    eventId = insertedId;
                }
                return eventId;
            }
            case 1: {
                // Expected columns: 0 id, 1 transport name, 2 event millis, 3 uptime millis, 4
                // encoding name, 5 inline payload, 6 code, 7 inline flag.
                Cursor c = (Cursor) obj;
                AnalyticsAction3 analyticsAction3 = (AnalyticsAction3) this.owner;
                while (c.moveToNext()) {
                    long eventId = c.getLong(0);
                    boolean inline = c.getInt(7) != 0;
                    TransportEvent.Builder builder = TransportEvent.builder().setTransportName(c.getString(1)).setEventMillis(c.getLong(2)).setUptimeMillis(c.getLong(3));
                    if (inline) {
                        String string = c.getString(4);
                        // A null encoding name falls back to DEFAULT_ENCODING.
                        Encoding encoding = string == null ? AnalyticsAction3.DEFAULT_ENCODING : Encoding.of(string);
                        byte[] blob = c.getBlob(5);
                        builder.setEncodedPayload(new EncodedPayload(encoding, blob));
                    } else {
                        String string2 = c.getString(4);
                        Encoding encoding2 = string2 == null ? AnalyticsAction3.DEFAULT_ENCODING : Encoding.of(string2);
                        // Chunks are read ordered by sequence_num, so joining them in cursor order
                        // rebuilds the original byte order.
                        Cursor query = analyticsAction3.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] payloadBytes;
                        try {
                            ArrayList arrayList = new ArrayList();
                            int totalLength = 0;
                            // The first pass sums the chunk lengths so the output array can be
                            // allocated once, and the second pass copies each chunk at its running
                            // offset.
                            while (query.moveToNext()) {
                                byte[] chunk = query.getBlob(0);
                                arrayList.add(chunk);
                                totalLength += chunk.length;
                            }
                            payloadBytes = new byte[totalLength];
                            int offset = 0;
                            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                                byte[] chunk = (byte[]) arrayList.get(i2);
                                System.arraycopy(chunk, 0, payloadBytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            query.close();
                        }
                        builder.setEncodedPayload(new EncodedPayload(encoding2, payloadBytes));
                    }
                    // The code is set only when the column is not NULL, so events stored without a
                    // code are rebuilt without one.
                    if (!c.isNull(6)) {
                        builder.setCode(c.getInt(6));
                    }
                    TransportEvent event = builder.build();
                    // Each rebuilt event is paired with its row id and the captured backend
                    // context and appended to the caller's list in payload; the method itself
                    // returns null.
                    InternalGfpSdk create = InternalGfpSdk.create(eventId, (BackendContext) this.extra, event);
                    ((ArrayList) this.payload).add(create);
                }
                return null;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                AnalyticsAction3 analyticsAction32 = (AnalyticsAction3) this.owner;
                HashMap droppedBySource = (HashMap) this.payload;
                // Each row is log source, reason number and dropped count.
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonNumber = cursor.getInt(1);
                    EventReason reason = EventReason.REASON_UNKNOWN;
                    // Reason numbers that match no known reason are logged and counted as
                    // REASON_UNKNOWN.
                    if (reasonNumber != reason.getNumber()) {
                        if (reasonNumber == EventReason.MESSAGE_TOO_OLD.getNumber()) {
                            reason = EventReason.MESSAGE_TOO_OLD;
                        } else if (reasonNumber == EventReason.CACHE_FULL.getNumber()) {
                            reason = EventReason.CACHE_FULL;
                        } else if (reasonNumber == EventReason.PAYLOAD_TOO_BIG.getNumber()) {
                            reason = EventReason.PAYLOAD_TOO_BIG;
                        } else if (reasonNumber == EventReason.MAX_RETRIES_REACHED.getNumber()) {
                            reason = EventReason.MAX_RETRIES_REACHED;
                        } else if (reasonNumber == EventReason.INVALID_PAYLOD.getNumber()) {
                            reason = EventReason.INVALID_PAYLOD;
                        } else if (reasonNumber == EventReason.SERVER_ERROR.getNumber()) {
                            reason = EventReason.SERVER_ERROR;
                        } else {
                            Logs.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonNumber));
                        }
                    }
                    long droppedCount = cursor.getLong(2);
                    // Rows are grouped by log source in the captured map, so one source can
                    // collect several reason counts.
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, new ArrayList());
                    }
                    ((List) droppedBySource.get(logSource)).add(DroppedEventCount.newBuilder().setReason(reason).setEventsDroppedCount(droppedCount).build());
                }
                ClientMetricsBuilder metricsBuilder = (ClientMetricsBuilder) this.extra;
                Iterator iterator = droppedBySource.entrySet().iterator();
                // Adds one LogSourceMetrics entry per distinct log source.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    metricsBuilder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource((String) entry.getKey()).setLogEventDroppedList((List) entry.getValue()).build());
                }
                long time = analyticsAction32.clock.getTime();
                SQLiteDatabase d2 = analyticsAction32.getDatabase();
                // The metrics window runs from the stored last_metrics_upload_ms to the current
                // clock time; the read happens inside a transaction that is always ended.
                d2.beginTransaction();
                TimeWindow window;
                try {
                    Cursor stateCursor = d2.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUploadMs = stateCursor.getLong(0);
                        window = TimeWindow.newBuilder().setStartMs(lastUploadMs).setEndMs(time).build();
                    } finally {
                        stateCursor.close();
                    }
                    d2.setTransactionSuccessful();
                } finally {
                    d2.endTransaction();
                }
                metricsBuilder.setWindow(window);
                GlobalMetricsBuilder globalMetricsBuilder = GlobalMetrics.newBuilder();
                StorageMetricsBuilder storageMetricsBuilder = StorageMetrics.newBuilder();
                // The current cache size is computed the same way as in kind 0, as page_size times
                // page count, and the maximum comes from ActivityLifecycleTracker.CONFIG.
                long pageCount = analyticsAction32.getPageCount();
                metricsBuilder.setGlobalMetrics(globalMetricsBuilder.setStorageMetrics(storageMetricsBuilder.setCurrentCacheSizeBytes(analyticsAction32.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount).setMaxCacheSizeBytes(ActivityLifecycleTracker.CONFIG.maxStorageSizeInBytes).build()).build());
                metricsBuilder.setAppNamespace((String) analyticsAction32.appNamespace.get());
                return metricsBuilder.build();
            }
        }
    }

    /**
     * Starts asynchronous initialization that completes the future through the completer; the
     * returned string only labels the future.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            // Kinds 11 and 12 queue an InitRendererTask on their processor, which receives the
            // completer, together with a no-op second action.
            case 11:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.owner;
                defaultSurfaceProcessor.b(new InitRendererTask(defaultSurfaceProcessor, (DynamicRange) this.payload, completer), () -> {});
                return "Init GlRenderer";
            case 12:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.owner;
                dualSurfaceProcessor.b(new InitRendererTask(dualSurfaceProcessor, (DynamicRange) this.payload, completer), () -> {});
                return "Init GlRenderer";
            // Every other kind passes owner as the client version, plus the captured context and
            // camera provider, to the extensions initializer.
            default:
                Context context = (Context) this.payload;
                CameraProvider cameraProvider = (CameraProvider) this.extra;
                ExtensionsManager.c((ClientVersion) this.owner, context, cameraProvider, completer);
                return "Initialize extensions";
        }
    }

    /**
     * Code 0 invokes the acknowledged callback in extra, and any exception it throws is logged
     * through Logger2. Any other code does not invoke the callback.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(AcknowledgePurchaseResult billingResult) {
        Function0 onAcknowledged = (Function0) this.extra;
        BillingManager.Companion companion = BillingManager.Companion;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        BillingManager billingManager = (BillingManager) this.owner;
        Purchase purchase = (Purchase) this.payload;
        if (responseCode == 0) {
            String str = billingManager.logTag;
            purchase.getPurchaseToken();
            Object result;
            try {
                Result.Companion companion2 = Result.Companion;
                onAcknowledged.invoke();
                result = (Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion3 = Result.Companion;
                result = (ResultKt.createFailure(th));
            }
            Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                Logger2.exception(error);
            }
            return;
        }
        String str = billingManager.logTag;
        billingResult.getResponseCode();
        billingResult.getDebugMessage();
        purchase.getPurchaseToken();
    }

    /**
     * Builds the kind 21 task for execute: extra holds the backend context and payload holds the
     * event, which matches the casts in execute.
     */
    public MultiDispatcher(DefaultScheduler scheduler, BackendContext backendContext, TransportEvent event) {
        this.kind = 21;
        this.owner = scheduler;
        this.extra = backendContext;
        this.payload = event;
    }
}
