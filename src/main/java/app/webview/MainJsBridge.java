/*
 * Exposes app functions to web page JavaScript under the name "ALYACM". Most methods either return
 * device or app data as numbers or strings, or trigger app actions. Navigation and dialog requests
 * are posted as ParamMap events over EventBuses, app removal starts the RemoveApp action directly,
 * and links, dial requests and toasts go through the stored context. The optional activity is used
 * only by the back action.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.Objects;

import intents.ActionType;
import ads.reward.RewardedAdManager;
import clipboard.ClipboardHelper;
import device.BulkProgress;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.home2.HomeFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.security3.VersionUtils;
import tasks.CameraControlTask;
import app.toast.ToastUtils;
import app.util4.AdIdHelper;
import app.util4.ContextUtils;
import app.util4.PackageUtils;

public class MainJsBridge {
    public final Context context;
    /**
     * This may be null, in which case onClickBack does nothing.
     */
    public final FragmentActivity activity;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * These values match the string literals that moveTarget compares against.
     */
    public static final String MOVE_HOME = "home";
    public static final String MOVE_BENEFIT = "benefit";

    public MainJsBridge(@NotNull Context context, @Nullable FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.activity = activity;
    }

    @NotNull
    public final String getInterfaceName() {
        return "ALYACM";
    }

    @JavascriptInterface
    public final void onClickBack() {
        // The call arrives on a WebView thread, so the CameraControlTask is posted to the UI
        // thread. It is skipped when there is no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new CameraControlTask(this, 15));
        }

    }

    @JavascriptInterface
    public final void moveTarget(@NotNull String target) {
        Intrinsics.checkNotNullParameter(target, "target");
        ParamMap paramMap = new ParamMap(getClass());
        // "home" and "benefit" both request HomeFragment. Any other target returns without posting
        // an event.
        if (Intrinsics.areEqual(target, "home")) {
            paramMap.put(ParamKey.FragmentClass, HomeFragment.class);
        } else {
            if (!Intrinsics.areEqual(target, "benefit")) {
                return;
            }

            paramMap.put(ParamKey.FragmentClass, HomeFragment.class);
        }

        // The request is delivered to the pages center, which handles the fragment change.
        EventBuses.postTo(EventType.RequestShowMainBriteTro, paramMap, EventTarget.toPagesCenter);
    }

    @JavascriptInterface
    public final int getAppVersionCode() {
        return VersionUtils.getVersionCode(this.context);
    }

    @JavascriptInterface
    @NotNull
    public final String getRewardedAdState() {
        RewardedAdManager.RewardedAdCallbacks companion = RewardedAdManager.Companion;
        Objects.toString(companion.getCurrentState());
        // Returns the enum constant name of the current rewarded-ad state.
        return companion.getCurrentState().name();
    }

    @JavascriptInterface
    public final void showRewardAd() {
        RewardedAdManager.Companion.showFullAd();
    }

    @JavascriptInterface
    public final void showMessageDialog(@NotNull String title, @NotNull String message) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        // Builds a custom message dialog request with the given title and message, a close button
        // and the CUSTOM_MESSAGE_DIALOG id. The request is posted to the dialog center for
        // display.
        ParamMap paramMap = new ParamMap();
        paramMap.setSender(getClass());
        ParamMap target = paramMap;
        ParamKey key = ParamKey.CustomDialogTitle;
        ((Map)target).put(key, title);
        target = paramMap;
        key = ParamKey.CustomDialogMessage;
        ((Map)target).put(key, message);
        target = paramMap;
        key = ParamKey.CustomDialogPositiveButtonResID;
        ((Map)target).put(key, R.string.label_close);
        target = paramMap;
        key = ParamKey.DialogId;
        ((Map)target).put(key, DialogType.CUSTOM_MESSAGE_DIALOG);
        EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
    }
    //장비의 논리적 정보를 가져옴
    @JavascriptInterface
    @NotNull
    public final String getDeviceInfo() {
        String model = Build.MODEL;       // 예: "SM-S908K"
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        return model;
    }

    //장비 마케팅 이름 가져옴
    @JavascriptInterface
    @NotNull
    public final String getDeviceMarktingInfo() {
        String deviceName = BulkProgress.getDeviceName();
        // When no marketing name is known, the raw model is used instead; for example, a null name
        // returns Build.MODEL.
        if (deviceName == null || deviceName.length() == 0) {
            deviceName = Build.MODEL;
        }
        Intrinsics.checkNotNull(deviceName);
        return deviceName;
    }

    //클라이언트 id 확인
    @JavascriptInterface
    @NotNull
    public final String getClientId() {
        return FcmPushManager.INSTANCE.getClientId();
    }

    @JavascriptInterface
    @NotNull
    public final String getAdIdInfo() {
        return AdIdHelper.Companion.getAdId(this.context, "");
    }

    @JavascriptInterface
    public final void startOutLinkUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        ContextUtils.startActionView(this.context, url, new int[]{268435456});
    }

    //클립보드 복사
    @JavascriptInterface
    public final void copyToClipboard(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        ClipboardHelper.INSTANCE.getClipboardManager().setClipboard(content);
    }

    @JavascriptInterface
    @NotNull
    public final String getFirstInstalledTimeMillis() {
        String result;
        // Returns the first install time in epoch milliseconds as a decimal string. Any failure
        // during the package lookup returns "0".
        try {
            Context ctx = this.context;
            PackageInfo packageInfo = PackageUtils.getPackageInfo(ctx, ctx.getPackageName());
            result = String.valueOf(packageInfo.firstInstallTime);
        } catch (Exception e) {
            result = "0";
        }

        return result;
    }

    @JavascriptInterface
    public final void requestRemoveApp(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        EventType type = EventType.OnBtnClicked;
        Event event = new Event(type);
        Map params = event.params;
        Intrinsics.checkNotNullExpressionValue(params, "params");
        // The single package is wrapped in a one-element list under AppRemovePackageNameList. The
        // event then goes straight to the RemoveApp item instead of the event bus.
        params.put(ParamKey.AppRemovePackageNameList, CollectionsKt.listOf(packageName));
        ActionType.RemoveApp.getItem().startAction(event);
    }

    @JavascriptInterface
    public final void requestCall(@NotNull String callNumber) {
        Intrinsics.checkNotNullParameter(callNumber, "callNumber");

        try {
            // DIAL opens the dialer with the number filled in but does not place the call; for
            // example, "1234" becomes the URI "tel:1234". NEW_TASK allows starting from a context
            // that is not an activity, and any exception is logged rather than passed back to
            // JavaScript.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + callNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(this.context, intent);
        } catch (Exception e) {
            Logger2.exception((Throwable)e);
        }

    }

    @JavascriptInterface
    public final void showToastMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ToastUtils.showToast(this.context.getApplicationContext(), message);
    }

    /**
     * Logs the call, then starts the activity; a null intent returns without starting anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
