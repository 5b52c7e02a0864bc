package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.applovin.impl.n4_2;
import com.applovin.impl.p8_2;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.inmobi.media.ch_2;
import com.vungle.ads.internal.ui.VungleWebClient;

import analytics.AnalyticsEvents;

import app.action.items.InAppPurchaseRecoveryItem;
import app.dorrivan.DorriVanFragment;
import app.databinding.DorriVanSubTabBinding;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.inapp.InAppPurchasePrefs;
import app.resources6.CameraState;
import app.resources6.CameraStateHolder;
import app.resources6.CameraWrapper;
import app.snackbar.SnackbarBuilder;

import camera.CameraController2;

import dispatch.CameraControlTask;

/**
 * One runnable serves many unrelated actions. actionType picks the action and how target is cast,
 * and flag is the single boolean argument. A target of the wrong type throws ClassCastException
 * only when run.
 */
public final class MultiActionRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int actionType;

    public MultiActionRunnable(int actionType, Object target, boolean flag) {
        this.actionType = actionType;
        this.target = target;
        this.flag = flag;
    }
    
    @Override
    public final void run() {
        // Every actionType outside 0 to 12, such as 13 or -1, falls to the default branch.
        switch (actionType) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) target, flag);
                return;
            }
            
            case 1: {
                VungleWebClient.b(flag, (VungleWebClient) target);
                return;
            }
            
            case 2: {
                DorriVanFragment fragment = (DorriVanFragment) target;
                DorriVanFragment.Companion companion = DorriVanFragment.Companion;
                // Does nothing once the fragment is detached or its binding is gone.
                if (fragment.isAdded()) {
                    DorriVanSubTabBinding binding = fragment.binding;
                    if (binding != null) {
                        View layoutEmptyView = binding.layoutEmpty.linearLayoutEmptyView;
                        Intrinsics.checkNotNullExpressionValue(layoutEmptyView, "linearLayoutEmptyView");
                        if (!flag) {
                            layoutEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Visibility is read before hiding the view; checking afterwards would
                            // never see VISIBLE and would skip the reload. So the page reloads
                            // only when leaving the empty state.
                            if (layoutEmptyView.getVisibility() == View.VISIBLE) {
                                binding.webView.reload();
                            }
                            layoutEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            
            // Cases 3 and 10 both forward flag to setTorch on the held camera control.
            case 3: {
                CameraController2 controller = (CameraController2) target;
                controller.cameraControl.setTorch(flag);
                return;
            }
            
            case 4: {
                n4_2 applovinImpl = (n4_2) target;
                n4_2.r(applovinImpl, flag);
                return;
            }
            
            case 5: {
                WebView webView = (WebView) target;
                p8_2.e(webView, flag);
                return;
            }
            
            case 6: {
                com.applovin.impl.adview.a_2 adViewImpl = (com.applovin.impl.adview.a_2) target;
                com.applovin.impl.adview.a_2.b(adViewImpl, flag);
                return;
            }
            
            case 7: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.g((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, flag);
                return;
            }
            
            case 8: {
                MainApplication mainApplication = MainApplication.getInstance();
                // With no resumed activity or no window, nothing is shown or logged.
                Activity resumedActivity = mainApplication.getResumedActivity();
                View decorView = null;
                if (resumedActivity != null) {
                    Window window = resumedActivity.getWindow();
                    if (window != null) {
                        decorView = window.getDecorView();
                    }
                }
                if (decorView != null) {
                    InAppPurchasePrefs inAppPurchasePrefs = InAppPurchasePrefs.INSTANCE;
                    // When neither purchase is recorded, flag only picks the expired or the failed
                    // text. Both paths log the same event and label.
                    if (!inAppPurchasePrefs.getInAppAdFreePurchase() && !inAppPurchasePrefs.getAdFreeAlyacPurchase()) {
                        if (flag) {
                            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                            snackbarBuilder.setImageRes(R.drawable.ico_notice_orange_24);
                            snackbarBuilder.setTitleTextRes(R.string.in_app_restore_expired_title);
                            snackbarBuilder.setContentsTextRes(R.string.in_app_restore_expired_contents);
                            snackbarBuilder.build().show();
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("Purchase_History_Not_Found");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.sendLabeledEvent(param, "Purchase_Action");
                        } else {
                            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                            snackbarBuilder.setImageRes(R.drawable.ico_notice_orange_24);
                            snackbarBuilder.setTitleTextRes(R.string.in_app_restore_failed_title);
                            snackbarBuilder.setContentsTextRes(R.string.in_app_restore_failed_contents);
                            snackbarBuilder.build().show();
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("Purchase_History_Not_Found");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.sendLabeledEvent(param, "Purchase_Action");
                        }
                    } else {
                        SnackbarBuilder snackbarBuilder = new SnackbarBuilder(decorView);
                        snackbarBuilder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                        snackbarBuilder.setTitleTextRes(R.string.in_app_restore_success_title);
                        snackbarBuilder.setContentsTextRes(R.string.in_app_restore_success_contents);
                        snackbarBuilder.build().show();
                        // Each recorded purchase logs its own event, so with both recorded, two
                        // events are sent.
                        if (inAppPurchasePrefs.getInAppAdFreePurchase()) {
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("AAF_Restore_Life");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.sendLabeledEvent(param, "Alyac_Ad_Free_Restore");
                        }
                        if (inAppPurchasePrefs.getAdFreeAlyacPurchase()) {
                            Bundle param = AnalyticsEvents.INSTANCE.getParam("AAF_Restore_30D");
                            Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                            InAppPurchaseRecoveryItem.sendLabeledEvent(param, "Alyac_Ad_Free_Restore");
                        }
                    }
                }
                return;
            }
            
            case 9: {
                AudioStream.AudioStreamCallback audioStreamCallback = (AudioStream.AudioStreamCallback) target;
                int i = AudioStreamImpl.n;
                audioStreamCallback.onSilenceStateChanged(flag);
                return;
            }
            
            case 10: {
                CameraWrapper cameraWrapper = (CameraWrapper) target;
                cameraWrapper.cameraControl.setTorch(flag);
                return;
            }
            
            case 11: {
                CameraStateHolder stateHolder = (CameraStateHolder) target;
                CameraState cameraState = stateHolder.state;
                // enabled is stored even when not ready; activity runs only once ready is set.
                cameraState.enabled = flag;
                if (cameraState.ready) {
                    cameraState.activity();
                }
                return;
            }
            
            case 12: {
                Context context = (Context) target;
                ch_2.a(context, flag);
                return;
            }
            
            default: {
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) target;
                // Repeating the current value does nothing.
                if (camera2CameraControl.a != flag) {
                    camera2CameraControl.a = flag;
                    if (flag) {
                        // The update is requested only when b is set. b is then cleared, so a
                        // second enable does not request it again.
                        if (camera2CameraControl.b) {
                            camera2CameraControl.c.updateSessionConfigAsync().addListener(new CameraControlTask(camera2CameraControl, 27), camera2CameraControl.d);
                            camera2CameraControl.b = false;
                        }
                    } else {
                        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        // A pending completer is failed with the cancel exception and cleared, so
                        // it is completed at most once.
                        CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                        if (completer != null) {
                            completer.setException(operationCanceledException);
                            camera2CameraControl.g = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shorthand for actionType 1, with arguments in the order VungleWebClient.b takes them.
     */
    public MultiActionRunnable(boolean flag, VungleWebClient target) {
        this.actionType = 1;
        this.flag = flag;
        this.target = target;
    }
}
