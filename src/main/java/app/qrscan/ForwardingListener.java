/*
 * One adapter object stands in for many callback interfaces across camera, media, task, messaging
 * and networking code. Each interface method casts the wrapped object to the single class that
 * method expects and forwards the call. An instance is therefore only usable through the method
 * that matches what it wraps, and a mismatch fails with ClassCastException. Where one method
 * serves several uses, the type code fixed at construction selects the branch. Two methods hold
 * logic of their own: then turns a registration Bundle into a token or an IOException, and apply
 * sends a gzip-compressed JSON POST and maps the reply to a status result.
 */
package app.qrscan;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.sdk.auth.TalkAuthCodeActivity;
import com.mbridge.msdk.config.component.vc.VCCpt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.attribute.FileAttribute;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import adcontroller.ValreLixViewModel;

import app.dispatch5.TaskDispatcher;

import com.naver.gfpsdk.ViewObserver.ObserverEntry;
import exposure.ObserverCallback;

import app.encoding.AclFileAttribute;
import app.encoding.FileAttributeProvider;

import grouplist.GroupListHost;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.list.DispatchRunnable;

import app.messaging.CompletionAction;
import app.messaging.WifiUtils;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import app.notify.ModuleInstaller;

import app.quanevia.action.QuaneViaActionHandler;

import app.progress.BaseProgressFragment;

import app.util4.ChildMeasureCallback;

import t70.h0;
import t70.n0;

/** Shared callback that dispatches on {@code type} to the wrapped object. */
public final class ForwardingListener implements OnSuccessListener, OnCompleteListener, WifiUtils, FragmentResultListener, com.mbridge.msdk.config.activity.backdispatcher.b_2, Function, EventListener.Factory, FileAttributeProvider, ActivityResultCallback, ObserverCallback, ChildMeasureCallback, CallbackToFutureAdapter.Resolver, CameraCharacteristicsProvider, SurfaceRequest.TransformationInfoListener, GroupListHost, ListenerSet.Event, ListenerSet.IterationFinishedEvent, BinarySearchSeeker.SeekTimestampConverter, Continuation, TrackSelectionUtil.AdaptiveTrackSelectionFactory {
    /**
     * Branch selector fixed at construction. Only attachCompleter, invoke(Object), onSuccess,
     * test, get() and onComplete(Task) read it, and each of them sends unlisted codes to its
     * default branch.
     */
    public final int type;
    /**
     * Target of every forwarded call. Its expected class depends on which interface method is
     * called and, for the switching methods, on type.
     */
    public final Object wrapped;

    public ForwardingListener(Object obj, int i2) {
        this.type = i2;
        this.wrapped = obj;
    }

    @Override
    public final void a() {
        VCCpt.g((VCCpt) this.wrapped);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Type 15 posts a DispatchRunnable (type 24) holding the completer to the camera control's
        // executor. Other types post a runnable holding the completer to the audio source's
        // executor. The returned string is only the future's debug tag.
        switch (this.type) {
            case 15:
                Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl) this.wrapped;
                camera2CameraControlImpl.b.execute(new DispatchRunnable(24, camera2CameraControlImpl, completer));
                return "updateSessionConfigAsync";
            default:
                ((AudioSource) this.wrapped).a.execute(new androidx.camera.video.internal.audio.b_2((AudioSource) this.wrapped, completer));
                return "AudioSource-release";
        }
    }

    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.wrapped, call);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.wrapped, definition);
    }

    @Override
    public final Object get(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) this.wrapped).get(key);
    }

    @Override
    public final void invoke(Object obj) {
        // Type 21 passes the wrapped Tracks, and other types pass the wrapped MediaMetadata, to a
        // SimpleBasePlayer helper together with each listener the ListenerSet iterates.
        switch (this.type) {
            case 21:
                SimpleBasePlayer.d((Tracks) this.wrapped, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.wrapped, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        TalkAuthCodeActivity.j((TalkAuthCodeActivity) this.wrapped, (ActivityResult) obj);
    }

    @Override
    public final void onAfterMeasured() {
        BaseProgressFragment baseProgressFragment = (BaseProgressFragment) this.wrapped;
        // The already flag lets loadItems run only on the first measurement. Later measure passes
        // only set the flag again.
        if (!baseProgressFragment.already) {
            baseProgressFragment.loadItems(new TaskDispatcher(baseProgressFragment, 19));
        }
        baseProgressFragment.already = true;
    }

    @Override
    public final void onComplete() {
        ((CompletionAction) this.wrapped).complete();
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Adapts a Kotlin two-argument function to FragmentResultListener. The result key and
        // Bundle are checked non-null, then passed through unchanged.
        Function2 function2 = (Function2) this.wrapped;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
        function2.invoke(str, bundle);
    }

    @Override
    public final void onFulfilled(ObserverEntry observedState, ObserverEntry observedState2) {
        ValreLixViewModel.handleFulfilled((ValreLixViewModel) this.wrapped, observedState, observedState2);
    }

    @Override
    public final void onSuccess(Object obj) {
        Object obj2 = this.wrapped;
        // Types 0 and 1 both hand the result to a ScanResultHandler, and types 7 and 8 hand it to
        // the wrapped function objects. Any other type treats the wrapped object as
        // FirebaseMessaging.
        switch (this.type) {
            case 0:
                QShingCameraFragment.QShingCameraFragmentCompanion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
                ((ScanResultHandler) obj2).invoke(obj);
                return;
            case 1:
                QShingCameraFragment.QShingCameraFragmentCompanion qShingCameraFragmentCompanion2 = QShingCameraFragment.Companion;
                ((ScanResultHandler) obj2).invoke(obj);
                return;
            case 7:
                ModuleInstaller.Companion companion = ModuleInstaller.Companion;
                ((com.moloco.sdk.internal.services.init.f_2) obj2).invoke(obj);
                return;
            case 8:
                ModuleInstaller.Companion companion2 = ModuleInstaller.Companion;
                ((com.moloco.sdk.internal.publisher.i) obj2).invoke(obj);
                return;
            default:
                h0 syncTarget = (h0) obj;
                String str = FirebaseMessaging.INSTANCE_ID_SCOPE;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                // The result's f is called only while FirebaseMessaging auto-init is enabled. With
                // auto-init off, the result is ignored.
                if (firebaseMessaging.isAutoInitEnabled()) {
                    syncTarget.f();
                }
                return;
        }
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        ((Recorder) this.wrapped).t = transformationInfo;
    }

    @Override
    public final boolean test(Object obj) {
        // Both branches call the wrapped handler with the checked argument and unbox its reply. A
        // null reply therefore throws NullPointerException, and a non-Boolean reply throws
        // ClassCastException.
        switch (this.type) {
            case 18:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return ((Boolean) ((QuaneViaActionHandler) this.wrapped).invoke(obj)).booleanValue();
            default:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return ((Boolean) ((QuaneViaActionHandler) this.wrapped).invoke(obj)).booleanValue();
        }
    }

    @Override
    public final Object then(Task task) throws IOException {
        // getResult rethrows the task's failure directly when that failure is an IOException.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in a fixed order: registration_id wins over unregistered, and both win
        // over error. For example, a Bundle with registration_id "abc" and error "RST" returns
        // "abc".
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // The RST error is reported as INSTANCE_ID_RESET. Every other error string becomes the
        // exception message as it is.
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        bundle.toString();
        new Throwable();
        // A Bundle with none of the three keys falls through to SERVICE_NOT_AVAILABLE, the same
        // result as a null Bundle.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final long timeUsToTargetTime(long j2) {
        // Converts a seek target in microseconds to a FLAC sample number, which is the unit the
        // binary search seeker compares.
        return ((FlacStreamMetadata) this.wrapped).getSampleNumber(j2);
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        pz.b_2 request = (pz.b_2) obj;
        pz.d_2 backend = (pz.d_2) this.wrapped;
        Logging.i("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout is taken from the
        // backend object.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 reply is returned with its Location
        // URL instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key.
        String apiKey = request.c;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Send the gzip-compressed request body; connection and encoding failures map to fixed status codes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            // Asking for the output stream opens the connection, so connect failures surface
            // inside this try. The ConnectException and UnknownHostException catch must stay ahead
            // of the IOException one, because both are IOException subclasses and would otherwise
            // be unreachable.
            backend.a_5.encode(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new pz.c_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new pz.c_2(400, null, 0L);
        }
        // getResponseCode and the reads below sit outside any catch, so their IOExceptions
        // propagate to the caller.
        int responseCode = connection.getResponseCode();
        Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // 301, 302 and 307 go to the Location branch, 200 reads the body, and any other code, such
        // as 404 or 503, is returned with no URL and a zero wait.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new pz.c_2(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // The body is gunzipped only when the reply declares gzip encoding. The wait is
                // the only value taken from the parsed LogResponse.
                long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                return new pz.c_2(responseCode, null, nextRequestWaitMillis);
            }
        }
        // A redirect without a Location header makes new URL(null) throw MalformedURLException,
        // which is an IOException.
        String location = connection.getHeaderField("Location");
        return new pz.c_2(responseCode, new URL(location), 0L);
    }

    @Override
    public final FileAttribute get() throws IOException {
        // Type 10 returns the wrapped ACL attribute. Any other type throws a new "Could not find
        // user" IOException with the wrapped IOException as its cause.
        switch (this.type) {
            case 10:
                return (AclFileAttribute) this.wrapped;
            default:
                throw new IOException("Could not find user", (IOException) this.wrapped);
        }
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        // Passes the listener and its FlagSet to a SimpleBasePlayer helper together with the
        // wrapped player.
        SimpleBasePlayer.s((SimpleBasePlayer) this.wrapped, (Player.Listener) obj, flagSet);
    }

    @Override
    public final void onComplete(Task task) {
        Object obj = this.wrapped;
        // Type 2 closes the analysed camera frame when its scan task ends, whether it succeeded or
        // failed, because CameraX gives the analyzer no newer frame until that one is closed. Type
        // 27 calls trySetResult(null) on the wrapped object's field. Other types cancel the
        // wrapped ScheduledFuture without interrupting it.
        switch (this.type) {
            case 2:
                QShingCameraFragment.QShingCameraFragmentCompanion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
                Intrinsics.checkNotNullParameter(task, "it");
                ((ImageProxy) obj).close();
                return;
            case 27:
                ((n0) obj).b.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }
}
