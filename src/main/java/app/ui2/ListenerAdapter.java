package app.ui2;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.backend.BackendContext;
import app.bridge.AnalyticsAction3;
import app.billing2.BillingManager;
import clipboard.ClipboardHelper;
import app.debug.FcmTestFragment;
import app.debug.IntSetter;
import app.debug.VallaVikTestFragment;
import app.dispatch4.SwitchedLambda;
import app.dispatch7.MultiTaskRunnable;
import app.dispatch7.SwitchFunction;
import app.prefs.AdTimePreferences;
import app.privacy2.BitmapRecognition;
import app.progress.BaseScreenFragment;
import app.scheduling.ContextScheduler;
import app.scheduling.DeliveryTask;
import app.sdk.InternalGfpSdk;
import app.sync.MarkerListener;
import app.tasks3.Continuation2;
import app.tasks3.Task2;
import app.util3.MiscUtils;
import ad.provider.AdCallRequest;
import ad.provider.AdCallRequest.RequestPropertiesLoader;
import ad.provider.InitializationRequest;
import ad.provider.InitializationRequest.RawPropertiesInitializer;
import ad.view.AdCompletionListener;
import ad.view.ChannelState;
import ad.view.FullScreenVideoDecorator;
import ad.view.FullscreenCompleteHandler;
import ad.view.StateListener;
import ads.util.BannerAdSize;
import ads.util.BannerAdSize.BannerSizeLoader;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import exposure.ObservedState;
import exposure.ObserverCallback;
import jalsalix.CallbackDispatcher;
import jalsalix.ValreLixMainFragment;
import safety.issue.CountThresholdSetting;
import safety.issue.DayThresholdSetting;
import safety.issue.PercentThresholdSetting;

import android.util.Size;
import android.view.Display;
import android.widget.Toast;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.ZoomState;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.camera.view.RotationProvider;
import androidx.camera.view.impl.ZoomGestureDetector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.B1;
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

/** 다양한 인터페이스에 대한 어댑터 클래스 */
public final class ListenerAdapter
    implements EventListener.Factory, PurchasesResponseListener, InternalGfpSdk, Continuation2,
    AdStateListener, OnCompleteListener, OnSuccessListener, OnFailureListener,
    IntSetter, AdCompletionListener, ObserverCallback, RotationProvider.Listener,
    ZoomGestureDetector.OnZoomGestureListener, StateListener, CallbackToFutureAdapter.Resolver,
    ImageAnalysis.Analyzer, ResolutionFilter, VideoFrameReleaseHelper.DisplayHelper.Listener,
    MarkerListener {

  /** selects what a method shared by several callers does */
  public final int kind;

  /** object the calls are forwarded to */
  public final Object target;

  /**
   * @param target object the calls are forwarded to
   * @param kind selects what a method shared by several callers does
   */
  public ListenerAdapter(Object target, int kind) {
    // Only execute, then, onChanged, set and onSuccess read kind. target must match the cast each
    // called method applies, or a ClassCastException is thrown.
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object execute() {
    // Kinds 26 and 28 expect an AnalyticsAction3 target, and kind 27 expects a DeliveryTask. Any
    // other kind treats target as a ContextScheduler.
    switch (kind) {
      case 26 -> {
        return ((AnalyticsAction3) target).loadClientMetrics();
      }
      case 27 -> {
        ((AnalyticsAction3) ((DeliveryTask) target).analytics).resetClientMetrics();
        return null;
      }
      case 28 -> {
        return ((AnalyticsAction3) target).cleanUp();
      }
      default -> {
        final ContextScheduler scheduler = (ContextScheduler) target;
        // An empty result schedules nothing. Every active context gets the same second argument,
        // 1.
        for (BackendContext context : ((AnalyticsAction3) scheduler.store).loadActiveContexts()) {
          scheduler.executor.schedule(context, 1);
        }

        return null;
      }
    }
  }

  @Override
  // EventListener.Factory :
  public EventListener create(Call call) {
    return Util.a((EventListener) target, call);
  }  // EventListener.Factory

  @Override
  // PurchaseQueryListener
  public void onQueryPurchasesResponse(BillingResult billingResult,
      List purchasesList){

    BillingManager.Companion companion =
        BillingManager.Companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
    String str = ((BillingManager) target).logTag;
    billingResult.getResponseCode();
    if (billingResult.getResponseCode() == 0) {
      purchasesList.size();
      for (Purchase purchase : (List<Purchase>) purchasesList) {
        purchase.getPackageName();
        purchase.getOrderId();
        purchase.getPurchaseTime();
        purchase.getPurchaseState();
        purchase.getPurchaseToken();
        purchase.isAcknowledged();
        purchase.isAutoRenewing();
        Objects.toString(purchase.getAccountIdentifiers());
      }
    }
  }
  // PurchaseQueryListener

  @Override
  // ResolutionFilter
  public List<Size> filter(List<Size> supportedSizes, int targetRotation) {
    // Works on a copy, so the caller's list is never modified.
    List<Size> sorted = new ArrayList<>(supportedSizes);
    final Size size = (Size) target;
    // Only the first equal entry is moved to the front, and the rest keep their order. For
    // example, [A, B, T, C] becomes [T, A, B, C]. If the size is absent, the copy is returned
    // unchanged.
    if (sorted.contains(size)) {
      sorted.remove(size);
      sorted.add(0, size);
    }

    return sorted;
  }  // ResolutionFilter

  @Override
  public int getScore(Object codecInfo) {
    return MediaCodecUtil.d((Format) target, (MediaCodecInfo) codecInfo);
  }

  @Override
  // OnZoomGestureListener
  public boolean onZoomEvent(ZoomGestureDetector.ZoomEvent zoomEvent) {
    PreviewView module = (PreviewView) target;
    PreviewView.ImplementationMode implementationMode = PreviewView.r;
    // Only Move events change zoom. Every event, handled or not, is reported as consumed.
    if (zoomEvent instanceof ZoomGestureDetector.ZoomEvent.Move) {
      final CameraController controller = module.h;
      if (controller != null) {
        float incrementalScaleFactor = ((ZoomGestureDetector.ZoomEvent.Move) zoomEvent).getIncrementalScaleFactor();
        if (!controller.h()) {
          Logger.w("CameraController", "Use cases not attached to camera.");
        } else if (!controller.D) {
          Logger.d("CameraController", "Pinch to zoom disabled.");
        } else {
          Logger.d("CameraController", "Pinch to zoom with scale: " + incrementalScaleFactor);
          final ZoomState zoomState = (ZoomState) controller.getZoomState().getValue();
          // Before the camera publishes a zoom state there is nothing to scale from, so the event
          // is dropped.
          if (zoomState == null) {
            return true;
          }

          float scalingUpZoomRatio;
          // A factor above 1 zooms in through scaleOffset. A factor of 1 or less doubles the
          // shrink: 0.9 gives 1 - 0.1 * 2 = 0.8. A factor of 0.5 or less gives a ratio of 0 or
          // less, which the clamp below turns into the minimum zoom.
          if (incrementalScaleFactor > 1f) {
            scalingUpZoomRatio = MiscUtils.scaleOffset(incrementalScaleFactor, 1f,
                2f, 1f);
          } else {
            incrementalScaleFactor = 1f - incrementalScaleFactor;
            scalingUpZoomRatio = 1f - incrementalScaleFactor * 2f;
          }

          // The result is clamped to the camera's range. For example, current 2.0 times 0.8 gives
          // 1.6, kept if between min and max.
          final float newZoom = Math.min(Math.max(zoomState.getZoomRatio() * scalingUpZoomRatio,
              zoomState.getMinZoomRatio()), zoomState.getMaxZoomRatio());
          controller.setZoomRatio(newZoom);
        }
      }
    }

    // Return true always to notify the gesture detector that we have consumed the event.
    return true;
  }
  // OnZoomGestureListener

  @Override
  // StateListener
  public void onStateChanged(ChannelState channelState, String data) {
    FullScreenActivity.a((FullScreenActivity) target, channelState, data);
  }
  // StateListener

  @Override
  // RotationProvider.Listener
  public void onRotationChanged(int rotation) {
    CameraController module = (LifecycleCameraController) target;
    module.m.setTargetRotation(rotation);
    module.f.setTargetRotation(rotation);
    module.p.setTargetRotation(rotation);
  }
  // RotationProvider.Listener

  @Override
  // CallbackToFutureAdapter.Resolver
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    CameraX instance = (CameraX) target;
    // The completer is handed on only after deinit's future finishes, on executor instance.d. The
    // returned string serves as the future's debug label.
    instance.a.deinit().addListener(new MultiTaskRunnable(19, instance, completer), instance.d);

    return "CameraX shutdownInternal";
  }
  // CallbackToFutureAdapter.Resolver

  @Override
  // Continuation2
  public Object then(final Task2 task) throws JSONException {
    // Kinds 3 and 4 pick the request builders. Every other kind loads a banner size.
    return switch (kind) {
      case 3 ->
          RequestPropertiesLoader.buildRequestProperties((AdCallRequest) target, task);
      case 4 ->
          RawPropertiesInitializer.buildRequest((InitializationRequest) target, task);
      default -> BannerSizeLoader.load((BannerAdSize) target, task);
    };
  }
  // Continuation2

  @Override
  // AdStateListener
  public void onChanged(LoadState state) {
    // Kind 5 drives the memory-saver screen. Every other kind expects a ProgressActivity target.
    switch (kind) {
      case 5 -> {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // ShowFail or Close resumes the screen, and ShowSuccess only records the ad time. All
        // other states do nothing.
        if (state != LoadState.ShowFail && state != LoadState.Close) {
          if (state == LoadState.ShowSuccess) {
            AdTimePreferences.INSTANCE.setValreLixMainInterstitialAdTime(System.currentTimeMillis());
          }
        } else {
          ((ValreLixMainFragment) target).continueAfterAd();
        }
      }
      default -> {
        String progressFragment = ProgressActivity.PROGRESS_FRAGMENT;
        FragmentActivity activity = (ProgressActivity) target;
        // Unlike kind 5, Premium also counts as finished here. A null state matches no branch and
        // does nothing.
        if (state != LoadState.ShowFail && state != LoadState.Close && state != LoadState.Premium) {
          if (state == LoadState.ShowSuccess) {
            AdTimePreferences.INSTANCE.setAntivirusInterstitialAdTime(System.currentTimeMillis());
          }
        } else {
          Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
          // The screen advances only when the layout_body fragment is a BaseScreenFragment.
          // Otherwise the event is ignored.
          if (fragment != null && fragment instanceof BaseScreenFragment) {
            ((BaseScreenFragment) fragment).nextFragment();
          }
        }
      }
    }
  }
  // AdStateListener

  @Override
  public void set(int max) {
    // Kind 9 sets the count threshold and kind 10 the percent threshold. Every other kind sets the
    // day threshold.
    switch (kind) {
      case 9 ->
          ((CountThresholdSetting) (target)).setCountThreshold(max);
      case 10 ->
          ((PercentThresholdSetting) (target)).setPercentThreshold(max);
      default -> ((DayThresholdSetting) (target)).setDayThreshold(max);
    }
  }

  @Override
  public void onDefaultDisplayChanged(Display display) {
    VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) target, display);
  }

  @Override
  public void analyze(ImageProxy image) {
    ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) target;
    int strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
    analyzer.analyze(image);
  }

  @Override
  public void onFulfilled(ObservedState oldState, ObservedState newState) {
    FullScreenVideoDecorator.onViewableImpression((FullScreenVideoDecorator) target, oldState, newState);
  }

  @Override
  public void onAdCompleted() {
    FullscreenCompleteHandler.onFullscreenComplete((FullscreenCompleteHandler) target);
  }

  @Override
  public void onComplete(Task task) {
    FcmTestFragment module = (FcmTestFragment) target;
    if (task.isSuccessful()) {
      // The result is cast to String, so a task yielding another type throws here.
      String result = (String) task.getResult();
      Toast.makeText(module.getContext(), result, Toast.LENGTH_SHORT).show();
      ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(result);
    } else {
      Toast.makeText(module.getContext(), "FirebaseInstallations complete error",
          Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  // OnSuccessListener
  public void onSuccess(Object result) {
    // Kind 7 forwards to a CallbackDispatcher, kind 17 to B1 and kind 20 to AndroidPlatform. Every
    // other kind goes to BitmapRecognition.
    switch (kind) {
      case 7 -> {
        VallaVikTestFragment.Companion companion = VallaVikTestFragment.Companion;
        ((CallbackDispatcher) target).invoke(result);
      }
      case 17 ->
          B1.a((SwitchFunction) target, result);
      case 20 ->
          AndroidPlatform.b((AndroidPlatform) target, (AppSetIdInfo) result);
      default -> BitmapRecognition.deliverResult((SwitchedLambda) target, result);
    }
  }

  @Override
  // OnFailureListener
  public void onFailure(Exception it) {

    VallaVikTestFragment.Companion companion =
        VallaVikTestFragment.Companion;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    VallaVikTestFragment module = (VallaVikTestFragment) target;
    // A fragment that is not added has no host context to show a toast in, so the failure is
    // dropped silently.
    if (module.isAdded() != true) {
      return;
    }

    Toast.makeText(module.getContext(), "ML Kit \ubaa8\ub4c8 \ud655\uc778 \uc2e4\ud328",
        Toast.LENGTH_SHORT).show();
  }


}
