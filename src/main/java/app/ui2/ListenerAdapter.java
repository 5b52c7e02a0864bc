/*
 * One class implements many callback interfaces so that a single object can serve as a billing,
 * ad, task, camera or setting callback. Each instance stores a target and a kind, and each
 * callback casts target to the type it needs before forwarding to it or acting on it. kind picks
 * the behaviour only in onChanged, set and onSuccess; the other callbacks assume one fixed target
 * type. Nothing is mutable after construction, so one adapter keeps the same routing for its whole
 * life.
 */
package app.ui2;

import app.ads.mediation.AdStateListener;
import app.ads.mediation.LoadState;
import app.billing2.BillingManager;
import clipboard.ClipboardHelper;
import app.debug.FcmTestFragment;
import app.debug.IntSetter;
import app.debug.VallaVikTestFragment;
import app.dispatch4.SwitchedLambda;
import app.prefs.AdTimePreferences;
import app.progress.BaseScreenFragment;
import ad.view.AdCompletionListener;
import ad.view.FullscreenCompleteHandler;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import jalsalix.CallbackDispatcher;
import jalsalix.ValreLixMainFragment;
import safety.issue.CountThresholdSetting;
import safety.issue.DayThresholdSetting;
import safety.issue.PercentThresholdSetting;

import android.util.Size;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** 다양한 인터페이스에 대한 어댑터 클래스 */
public final class ListenerAdapter
    implements PurchasesResponseListener,
    AdStateListener, OnCompleteListener, OnSuccessListener, OnFailureListener,
    IntSetter, AdCompletionListener,
    ImageAnalysis.Analyzer, ResolutionFilter {

  /** selects what a method shared by several callers does */
  public final int kind;

  /** object the calls are forwarded to */
  public final Object target;

  /**
   * @param target object the calls are forwarded to
   * @param kind selects what a method shared by several callers does
   */
  public ListenerAdapter(Object target, int kind) {
    // Only onChanged, set and onSuccess read kind. target must match the cast each
    // called method applies, or a ClassCastException is thrown.
    this.kind = kind;
    this.target = target;
  }

  @Override
  // PurchaseQueryListener
  public void onQueryPurchasesResponse(BillingResult billingResult,
      List purchasesList){

    BillingManager.Companion companion =
        BillingManager.Companion;
    // These checks throw if either argument is null, before the response code is read.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
    billingResult.getResponseCode();
    // Response code 0 is the billing library's OK code; only then is the list walked, with each
    // element cast to Purchase.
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
    // Works on a copy, so the caller's list is never reordered.
    List<Size> sorted = new ArrayList<>(supportedSizes);
    final Size size = (Size) target;
    // Moves the target size to the front and keeps the others in order: for [A, B, C] with target
    // C the result is [C, A, B]. If the target is absent, an unchanged copy is returned.
    if (sorted.contains(size)) {
      sorted.remove(size);
      sorted.add(0, size);
    }

    return sorted;
  }  // ResolutionFilter

  @Override
  // AdStateListener
  public void onChanged(LoadState state) {
    // kind 5 serves a ValreLixMainFragment target; every other kind expects a ProgressActivity.
    switch (kind) {
      case 5 -> {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // ShowFail or Close starts memory saving, ShowSuccess records the time, and every other
        // state, Premium included, does nothing.
        if (state != LoadState.ShowFail && state != LoadState.Close) {
          if (state == LoadState.ShowSuccess) {
            AdTimePreferences.INSTANCE.setValreLixMainInterstitialAdTime(System.currentTimeMillis());
          }
        } else {
          ((ValreLixMainFragment) target).startMemorySaving();
        }
      }
      default -> {
        String progressFragment = ProgressActivity.PROGRESS_FRAGMENT;
        FragmentActivity activity = (ProgressActivity) target;
        // Unlike kind 5, Premium also advances here. A null state passes none of these comparisons
        // and does nothing, whereas kind 5 throws on null.
        if (state != LoadState.ShowFail && state != LoadState.Close && state != LoadState.Premium) {
          if (state == LoadState.ShowSuccess) {
            AdTimePreferences.INSTANCE.setAntivirusInterstitialAdTime(System.currentTimeMillis());
          }
        } else {
          // Only a BaseScreenFragment in the body layout is advanced; a missing or different
          // fragment is skipped.
          Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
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
    // kind 9 sets the count threshold and kind 10 the percent threshold; any other kind sets the
    // day threshold. For example, kind 10 with max 80 calls setPercentThreshold(80).
    switch (kind) {
      case 9 ->
          ((CountThresholdSetting) (target)).setCountThreshold(max);
      case 10 ->
          ((PercentThresholdSetting) (target)).setPercentThreshold(max);
      default -> ((DayThresholdSetting) (target)).setDayThreshold(max);
    }
  }

  @Override
  public void analyze(ImageProxy image) {
    // Passes each frame straight to the target analyzer.
    ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) target;
    int strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
    analyzer.analyze(image);
  }

  @Override
  public void onAdCompleted() {
    // Hands the target to the static completion handler rather than calling a method on it.
    FullscreenCompleteHandler.onFullscreenComplete((FullscreenCompleteHandler) target);
  }

  @Override
  public void onComplete(Task task) {
    FcmTestFragment module = (FcmTestFragment) target;
    // On success the result must be a String, or the cast throws. It is shown in a short toast and
    // copied to the clipboard.
    if (task.isSuccessful()) {
      String result = (String) task.getResult();
      Toast.makeText(module.getContext(), result, Toast.LENGTH_SHORT).show();
      ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(result);
    } else {
      // On failure a fixed message is shown instead.
      Toast.makeText(module.getContext(), "FirebaseInstallations complete error",
          Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  // OnSuccessListener
  public void onSuccess(Object result) {
    // Kind 7 forwards to a CallbackDispatcher. Every other kind goes to a SwitchedLambda.
    switch (kind) {
      case 7 -> {
        VallaVikTestFragment.Companion companion = VallaVikTestFragment.Companion;
        ((CallbackDispatcher) target).invoke(result);
      }
      default -> ((SwitchedLambda) target).invoke(result);
    }
  }

  @Override
  // OnFailureListener
  public void onFailure(Exception it) {

    VallaVikTestFragment.Companion companion =
        VallaVikTestFragment.Companion;
    // Throws if the exception is null, before any use of target.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    VallaVikTestFragment module = (VallaVikTestFragment) target;
    // Leaves early when the fragment is not attached, since a detached fragment has no context for
    // the toast.
    if (module.isAdded() != true) {
      return;
    }

    Toast.makeText(module.getContext(), "ML Kit \ubaa8\ub4c8 \ud655\uc778 \uc2e4\ud328",
        Toast.LENGTH_SHORT).show();
  }

}
