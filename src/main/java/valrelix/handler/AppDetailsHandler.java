package valrelix.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import app.valrelix.AppMonitor;

import com.safedk.android.utils.Logger;

import valrelix.ValreLixPolicies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 앱 상세정보 단계를 처리하는 핸들러
 */
public final class AppDetailsHandler extends AccessibilityHandler {

    /**
     * 생성자
     * @param context Context 객체
     * @param appInfo AppMonitor 객체
     * @param policy ValreLixPolicy 객체
     */
    public AppDetailsHandler(@NotNull Context context, @NotNull AppMonitor appInfo, @NotNull ValreLixPolicies.ValreLixPolicy policy) {
        super(context, appInfo, policy);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(policy, "policy");
    }

    /**
     * 앱 상세정보 단계 확인 (항상 true)
     * @param event accessibility event
     */
    @Override
    public boolean check(@Nullable AccessibilityEvent event) {
        // This step has no screen to detect, because handle() opens it, so the check always
        // passes.
        return true;
    }

    /**
     * 앱 상세정보 단계를 처리
     * @param event accessibility event
     */
    @Override
    public boolean handle(@Nullable AccessibilityEvent event) {
        boolean isStarted = false;
        try {
            // 앱 상세정보 화면으로 이동
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details action expects a package: URI that names the target app.
            Uri uri = Uri.parse("package:" + getAppInfo().getAppPackage());
            intent.setData(uri);
            // NEW_TASK is required when starting from a non-activity Context. CLEAR_TASK removes
            // any screens already in that task so the details page opens fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startContextActivity(getContext(), intent);
            // Set only if the start call did not throw. Any exception, such as no activity to
            // handle the intent, leaves it false.
            isStarted = true;
        } catch (Exception e) {
            // Ignore
        }

        // 시작 실패한 경우 에러 처리
        if (!isStarted) {
            getAppInfo().setError(new AppMonitor.StepError(getAppInfo().getAppStep(), AppMonitor.StepError.ErrorReason.ERROR_HANDLE_FAIL));
        }

        return isStarted;
    }

    /**
     * SafeDK 로그를 남긴 뒤 액티비티를 시작 (intent가 null이면 무시)
     */
    public static void startContextActivity(Context context, Intent intent) {
        // The log line is written before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
