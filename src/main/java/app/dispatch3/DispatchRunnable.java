package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Preview;
import androidx.camera.core.ProcessingException;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.multiprocess.RemoteListenableWorker;
import androidx.work.multiprocess.RemoteWorkerWrapper;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.a3_2;
import com.applovin.impl.e3_2;
import com.applovin.impl.i;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.mediation.h_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.o;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.common.util.BiConsumer;
import com.google.common.collect.ImmutableMap;
import com.naver.ads.ui.CtaTextView;

import j80.a0_2;
import j80.d1;
import j80.l0_2;
import j80.p;
import j80.p0_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.welratia.AppManagementViewHolder;
import app.dispatch4.AdFreeFragment;
import app.qrscan.QShingCameraFragment;
import app.qrscan.QrAnalyzer;
import app.snackbar.SnackbarBuilder;
import app.notification.action.OngoingShortcutActions;
import app.actions.SuggestionItem;
import analytics.AnalyticsEvents;
import appinfo.PermissionGrantedCountFormatter;

import v40.y1;

import billing.Feature;
import billing.Product;

/**
 * A single Runnable that stands in for many small callbacks. It holds a receiver, two arguments
 * and a kind code, and the kind picks which call run() makes with them. All four fields are final
 * and set only by a constructor.
 */
public final class DispatchRunnable
    implements Runnable
{

    public DispatchRunnable(Object target, int kind, Object firstArg, Object secondArg)
    {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The arguments arrive in the opposite order from the other constructor: secondArg comes
     * before firstArg and kind comes last. The slot matters for kinds 4 and 15, where firstArg
     * runs when the flag is false and secondArg when it is true.
     */
    public DispatchRunnable(Object target, Runnable secondArg, Runnable firstArg, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final void run()
    {
        try
        {
            Object second = secondArg;
            Object first = firstArg;
            Object receiver = target;
            // Each kind casts the three fields to fixed types. A receiver or argument of the wrong
            // type throws ClassCastException, which the outer catch rethrows.
            switch(kind)
            {
            case 25:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2)receiver, (com.applovin.impl.sdk.network.d_2)first, (AppLovinPostbackListener)second);
                break;

            case 6:
                ((SurfaceProcessorNode)receiver).a((SurfaceEdge)first, (Map.Entry)second);
                break;

            case 26:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher)receiver, (Format)first, (DecoderReuseEvaluation)second);
                break;

            case 7:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher)receiver, (DrmSessionEventListener)first, (Exception)second);
                break;

            case 27:
                ImageViewUtils.e((l)receiver, (Bitmap)first, (ImageView)second);
                break;

            case 22:
                // reading the constant makes sure its holder class is initialized
                Charset charset = m80.h_2.FRC_BYTE_ARRAY_ENCODING;
                ((BiConsumer)receiver).accept((String)first, (m80.e_2)second);
                break;

            case 0:
                h_2.q((h_2)receiver, (a3_2)first, (Runnable)second);
                break;

            case 2:
                ((h80.f_2)receiver).c(p0_2.newBuilder().setTraceMetric((d1)first), (p)second);
                break;

            case 9:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource)receiver, (ImmutableMap)first, (Timeline)second);
                break;

            case 17:
                AppManagementViewHolder holder = (AppManagementViewHolder)receiver;
                TextView countView = holder.enabledPermissionCountView;
                Set permissions = (Set)second;
                // The count is the set size, so an empty set shows 0 and a permission can never be
                // counted twice.
                Integer count = permissions.size();
                PermissionGrantedCountFormatter countFormatter = holder.permissionCountFormatter;
                Context context = (Context)first;
                countView.setText(countFormatter.get(context, count));
                // Only the middle-dot character is swapped for a comma, so "A · B" becomes "(A ,
                // B)".
                holder.enabledPermissionsView.setText("(" + holder.permissionListFormatter.get(context, permissions).replace("\u00b7", ",") + ")");
                break;

            case 19:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl)receiver, (AppLovinError)first, (AppLovinAdLoadListener)second);
                break;

            case 13:
                CtaTextView.a((CtaTextView)receiver, (CharSequence)first, (TextView.BufferType)second);
                break;

            case 28:
                QueryInterceptorDatabase queryDatabase = (QueryInterceptorDatabase)receiver;
                String query = (String)first;
                Object[] bindArgs = (Object[])second;
                // Bind arguments arrive here as an array and are turned into a list. The default
                // branch gets them already as a list.
                queryDatabase.c.onQuery(query, ArraysKt.toList(bindArgs));
                break;

            case 12:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2)receiver, (String)first, (MaxError)second);
                break;

            case 10:
                MaxAdViewImpl.l((MaxAdViewImpl)receiver, (a_2.a_3)first, (i)second);
                break;

            case 20:
                com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2)receiver, (b_2)first, (com.applovin.impl.sdk.d_2.b_2)second);
                break;

            case 21:
                o.a((o)receiver, (Long)first, second);
                break;

            case 16:
                AbstractFuture future = (SettableFuture)receiver;
                RemoteWorkerWrapper wrapper = (RemoteWorkerWrapper)second;
                try
                {
                    // get() blocks until the future finishes. Only cancellation stops the worker,
                    // passing along the wrapper's stop reason. Any other failure is ignored.
                    future.get();
                }
                catch(CancellationException cancellationException)
                {
                    ((RemoteListenableWorker)first).stop(wrapper.getStopReason$work_multiprocess_release().get());
                }
                catch(Throwable ignored) { }
                break;

            case 4:
                if(((DefaultSurfaceProcessor)receiver).j)
                {
                    ((Runnable)second).run();
                } else
                {
                    ((Runnable)first).run();
                }
                break;

            case 15:
                if(((DualSurfaceProcessor)receiver).f)
                {
                    ((Runnable)second).run();
                } else
                {
                    ((Runnable)first).run();
                }
                break;

            case 14:
                // reading the companion makes sure the fragment class is initialized
                AdFreeFragment.Companion fragmentCompanion = AdFreeFragment.Companion;
                AdFreeFragment fragment = (AdFreeFragment)receiver;
                fragment.refreshPurchaseState();
                Activity resumedActivity = MainApplication.getInstance().getResumedActivity();
                String orderId = null;
                Window window;
                View decorView;
                // If the resumed activity, its window or its decor view is missing, the current
                // activity is tried instead. If no view is found, no snackbar is shown, but the
                // analytics event below is still logged.
                if(resumedActivity == null || (window = resumedActivity.getWindow()) == null
                        || (decorView = window.getDecorView()) == null)
                {
                    Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
                    if(currentActivity != null)
                    {
                        Window currentWindow = currentActivity.getWindow();
                        if(currentWindow != null)
                        {
                            decorView = currentWindow.getDecorView();
                        } else
                        {
                            decorView = null;
                        }
                    } else
                    {
                        decorView = null;
                    }
                }
                if(decorView != null)
                {
                    SnackbarBuilder snackbar = new SnackbarBuilder(decorView);
                    snackbar.setImageRes(R.drawable.check_checked_circle_transparent_24);
                    snackbar.setTitleTextRes(R.string.in_app_purchase_success_title);
                    snackbar.setContentsTextRes(R.string.in_app_purchase_common_contents);
                    snackbar.build().show();
                }
                // The event is logged only when the product maps to a known feature. The purchase
                // refresh and the snackbar above happen either way.
                Feature feature = fragment.findFeature((Product)first);
                if(feature != null)
                {
                    // Integer division drops the fraction, so 4,990,000 micros logs a value of 4,
                    // not 4.99.
                    long price = feature.getPriceAmountMicros() / 1000000;
                    String priceCurrencyCode = feature.getPriceCurrencyCode();
                    // Only the first purchase is used. An empty list gives null, and the
                    // transaction id is then logged as an empty string.
                    Purchase purchase = (Purchase)CollectionsKt.firstOrNull((List)second);
                    if(purchase != null)
                    {
                        orderId = purchase.getOrderId();
                    }
                    // The event text looks like "currency:USD,transaction_id:,value=4" when no
                    // order id is known. The value field uses '=' where the other fields use ':'.
                    String eventText = new StringBuilder("currency:").append(priceCurrencyCode).append(",transaction_id:").append(orderId == null ? "" : orderId).append(",value=").append(price).toString();
                    Bundle param = AnalyticsEvents.INSTANCE.getParam(eventText);
                    AdFreeFragment.logAnalyticsEvent(param, "purchase");
                }
                break;

            case 5:
                ImageProcessor.Request request = (ImageProcessor.Request)first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)second;
                InternalImageProcessor processor = (InternalImageProcessor)receiver;
                ImageProcessor.Response response;
                try
                {
                    // A ProcessingException goes to the error handler first and then fails the
                    // future. The return skips completer.set, so the future is completed exactly
                    // once.
                    response = processor.b.process(request);
                }
                catch(ProcessingException processingException)
                {
                    processor.c.accept(processingException);
                    completer.setException(processingException);
                    return;
                }
                completer.set(response);
                break;

            case 18:
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl)receiver, (AppLovinAd)second, (AppLovinAdLoadListener)first);
                break;

            case 3:
                ((h80.f_2)receiver).c(p0_2.newBuilder().setNetworkRequestMetric((l0_2)first), (p)second);
                break;

            case 23:
                // reading the companion makes sure the fragment class is initialized
                QShingCameraFragment.QShingCameraFragmentCompanion cameraCompanion = QShingCameraFragment.Companion;
                ProcessCameraProvider provider = (ProcessCameraProvider)((y1)receiver).get();
                QShingCameraFragment cameraFragment = (QShingCameraFragment)first;
                // The provider is stored before binding, so the fragment holds it even when
                // binding fails.
                cameraFragment.cameraProvider = provider;
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(((PreviewView)second).getSurfaceProvider());
                // Strategy 0 is keep-only-latest, so frames that arrive while the analyzer is busy
                // are dropped and only the newest is analyzed.
                ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).build();
                QrAnalyzer analyzer = new QrAnalyzer(cameraFragment);
                analysis.setAnalyzer(cameraFragment.analysisExecutor, analyzer);
                try
                {
                    // Use cases from an earlier bind are released first, so only this preview and
                    // analysis stay attached. A bind failure is swallowed and leaves the camera
                    // field unchanged.
                    provider.unbindAll();
                    LifecycleOwner viewLifecycleOwner = cameraFragment.getViewLifecycleOwner();
                    CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    // Binding to the view's lifecycle, not the fragment's, ties the camera to the
                    // view's lifetime.
                    cameraFragment.camera = provider.bindToLifecycle(viewLifecycleOwner, selector, preview, analysis);
                }
                catch(Exception exception) { }
                break;

            case 24:
                OngoingShortcutActions.onEvent((SuggestionItem)receiver, (Event)first, (OngoingShortcutActions)second);
                break;

            case 1:
                ((h80.f_2)receiver).c(p0_2.newBuilder().setGaugeMetric((a0_2)first), (p)second);
                break;

            case 8:
                AdsMediaSource source = ((AdsMediaSource.AdPrepareListener)receiver).this$0;
                AdsLoader adsLoader = source.adsLoader;
                MediaPeriodId id = (MediaSource.MediaPeriodId)first;
                // The ad group index and the ad's index within that group both come from the
                // failed period id.
                adsLoader.handlePrepareError(source, id.adGroupIndex, id.adIndexInAdGroup, (IOException)second);
                break;

            case 11:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2)receiver, (e3_2)first, (MaxAd)second);
                break;

            // Every kind not matched above lands here, so an unknown kind is treated as a query
            // with a list of arguments.
            default:
                QueryInterceptorDatabase sqlDatabase = (QueryInterceptorDatabase)receiver;
                String sql = (String)first;
                List inputArguments = (List)second;
                sqlDatabase.c.onQuery(sql, inputArguments);
                break;
            }
        }
        catch(Throwable thrown)
        {
            // Any throwable leaves run() unwrapped, checked ones included, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        // The unchecked cast to T lets a checked throwable pass a method that declares no checked
        // exceptions. The RuntimeException return type only lets callers write "throw", since this
        // line always throws first.
        throw (T)thrown;
    }

    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
}
