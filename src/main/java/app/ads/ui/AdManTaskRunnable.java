package app.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.core.util.Preconditions;

import com.dorvira.alyac.ui.floating.FloatingViewService;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.C3;
import com.inmobi.media.Ca;
import com.inmobi.media.Kj;
import com.inmobi.media.Mo;
import com.inmobi.media.Nj;
import com.inmobi.media.Uk;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.fl_2;
import com.inmobi.media.l1;
import com.inmobi.media.pi_2;
import com.inmobi.media.qa;
import com.inmobi.media.sa;
import com.inmobi.media.to_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2;
import com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import de.hdodenhof.circleimageview.CircleImageView;

import floating.FloatingSettings;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.functions.Function0;
import app.functions.Function1;

import app.telrivio.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import billing.PurchaseHistoryListener;
import billing.BillingProvider;
import billing.BillingClient;
import billing.BillingVersion;
import billing.ProductType;

import antivirus.scan3.AntivirusProgressFragment;

import app.event.ParamMap;
import app.permission2.SpecialPermissionPage;
import app.task2.MultiTaskRunnable;
import app.util4.DimensionUtilsKt;
import app.model.ScanTarget;
import crashguard.CrashGuard;
import zk0.Pair2;

/**
 * Runs one of many unrelated tasks chosen by mode. first, second and third are cast separately in
 * each case, so a wrong type throws ClassCastException when run() executes, not at construction.
 */
public final class AdManTaskRunnable implements Runnable {

    private final int mode;
    private final Object first;
    private final Object second;
    private final Object third;

    /**
     * Mode is the second argument here, between first and second.
     */
    public AdManTaskRunnable(Object first, int mode, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((AdManView) first).b((AdData) second, third, "destroy", "destroy", "");
                break;
            case 1:
                AnalyticsClient.d((Sdk.SDKError.Reason) first, (String) second, (LogEntry) third);
                break;
            case 2:
                Recorder recorder = (Recorder) first;
                // An earlier request that was never serviced is told no surface will come before
                // it is replaced. A null request is skipped.
                if (recorder.y != null && !recorder.y.isServiced()) {
                    recorder.y.willNotProvideSurface();
                }
                recorder.y = (SurfaceRequest) second;
                // z is assigned inside the argument list, so it already holds the new timebase
                // when a(...) runs.
                recorder.a(recorder.y, recorder.z = (Timebase) third, true);
                break;
            case 3:
                VideoCapture.Defaults defaults = VideoCapture.E;
                // Off the main thread this throws IllegalStateException before the flag or the
                // callback is touched.
                Preconditions.checkState(Threads.isMainThread(),
                        "Surface update cancellation should only occur on main thread.");
                ((AtomicBoolean) first).set(true);
                ((SessionConfig.Builder) second).removeCameraCaptureCallback((CameraCaptureCallback) third);
                break;
            case 4:
                AssetDownloader.a((DownloadRequest) first, (AssetDownloader) second, (AssetDownloadListener) third);
                break;
            case 5:
                AudioSource audioSource = (AudioSource) first;
                // Only ordinal 0 stores the executor and callback. Ordinal 1 or 2 raises
                // AssertionError, and any other ordinal leaves both untouched.
                int ordinal = audioSource.g.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    audioSource.j = (Executor) second;
                    audioSource.k = (AudioSource.AudioSourceCallback) third;
                }
                break;
            case 6:
                ((BufferedAudioStream) first).g.setCallback((AudioStream.AudioStreamCallback) second, (Executor) third);
                break;
            case 7:
                Intent serviceIntent = (Intent) second;
                TaskCompletionSource completionSource = (TaskCompletionSource) third;
                int serviceFlag = EnhancedIntentService.f;
                EnhancedIntentService intentService = (EnhancedIntentService) first;
                // The completion source always gets a null result, even when handleIntent throws.
                // The exception still propagates after that.
                try {
                    intentService.handleIntent(serviceIntent);
                } finally {
                    completionSource.setResult(null);
                }
                break;
            case 8:
                a_2.c((d_2) first, (String) second, third);
                break;
            case 9:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) first, (Placement) second, (Response) third);
                break;
            case 10:
                final ObjectRef billingClientWrapper = (ObjectRef) first;
                final BillingVersion billingClientVersion = (BillingVersion) second;
                final Context context = (Context) third;
                // Nothing runs while CrashGuard flags BillingProvider. Otherwise any Throwable
                // goes to CrashGuard instead of escaping run().
                if (!CrashGuard.isObjectCrashing(BillingProvider.class)) {
                    try {
                        // These checks sit inside the try, so anything they throw also goes to
                        // CrashGuard.
                        Intrinsics.checkNotNullParameter(billingClientWrapper, "$billingClientWrapper");
                        Intrinsics.checkNotNullParameter(billingClientVersion, "$billingClientVersion");
                        Intrinsics.checkNotNullParameter(context, "$context");
                        ((BillingClient) billingClientWrapper.element).queryPurchaseHistory(ProductType.SUBS,
                                new PurchaseHistoryListener(billingClientVersion, context, 1));
                    } catch (final Throwable th) {
                        CrashGuard.handleThrowable(th, BillingProvider.class);
                    }
                }
                break;
            case 11:
                C3.a((C3) first, (ViewGroup) second, (Mo) third);
                break;
            case 12:
                Ca.a((pi_2) first, (Ca) second, (String) third);
                break;
            case 13:
                Kj.a((Nj) first, (ImageView) second, (Pair2) third);
                break;
            case 14:
                Uk.a((l1) first, (Uk) second, (InMobiAdRequestStatus) third);
                break;
            case 15:
                fl_2.b((InMobiUnifiedIdInterface) first, (JSONObject) second, (Error) third);
                break;
            case 16:
                l1.a((l1) first, (Function0) second, (Function1) third);
                break;
            case 17:
                l1.a((l1) first, (pi_2) second, (String) third);
                break;
            case 18:
                qa.a((qa) first, (sa) second, (Activity) third);
                break;
            case 19:
                qa.a((qa) first, (pi_2) second, (Context) third);
                break;
            case 20:
                to_2.a((AdConfig.WebAssetCacheConfig) first, (to_2) second, (Context) third);
                break;
            case 21:
                int errorCode = ImageCapture.ERROR_UNKNOWN;
                ((ImageCapture) first).takePicture((Executor) second, (ImageCapture.OnImageCapturedCallback) third);
                break;
            case 22:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third);
                break;
            case 23:
                SpecialPermissionPage spp = ((SpecialPermissionPage) first);
                ParamMap payload = (ParamMap) second;
                FloatingSettings settings = spp.getMessageSetting(payload);
                Intent dummyIntent;
                // With no setting, no service is started and launchIntent keeps its previous
                // value.
                if (settings != null) {
                    Context thisContext = (Context) third;
                    spp.launchIntent = (dummyIntent = new Intent(thisContext.getApplicationContext(), FloatingViewService.class));
                    dummyIntent.putExtra("floating_view_data", settings);
                    thisContext.startService(spp.launchIntent);
                }
                break;
            // Every mode above 23, and any negative mode, ends up here.
            default:
                ExecutorService executorService = AntivirusProgressFragment.ICON_EXECUTOR;

                AntivirusProgressFragment captureRequest = (AntivirusProgressFragment) first;
                ScanTarget scanTarget = (ScanTarget) second;
                PackageItemInfo info = scanTarget.getApplicationInfo();

                // Stops without posting if the fragment has no context, the package name is empty,
                // or there is no application info.
                if (captureRequest.getContext() == null ||
                        TextUtils.isEmpty(scanTarget.getPackName()) ||
                        info == null) {
                    break;
                }
                int scaleValue;
                // The int cast truncates the 88 dp pixel size instead of rounding it.
                scaleValue = (int) DimensionUtilsKt.convertDpToPixel(88.0f, captureRequest.getContext());
                Drawable icon = info.loadIcon(captureRequest.getContext().getPackageManager());
                // A null icon also ends the task without posting.
                if (icon == null) {
                    break;
                }
                CircleImageView circleImageView = (CircleImageView) third;
                // The view is not touched here. The size, fragment, view and icon are posted to
                // mainHandler as MultiTaskRunnable mode 3.
                captureRequest.mainHandler.post(new MultiTaskRunnable(scaleValue, 3, captureRequest, circleImageView, icon));
                break;
        }
    }
}
