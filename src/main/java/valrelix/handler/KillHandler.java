package valrelix.handler;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import app.valrelix.AppMonitor;

import valrelix.ValreLixPolicies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kill 단계를 처리하는 핸들러 클래스
 */
public final class KillHandler extends AccessibilityHandler {

    /**
     * 생성자
     * @param context Context 객체
     * @param appInfo AppMonitor 객체
     * @param policy ValreLixPolicy 객체
     */
    public KillHandler(@NotNull Context context, @NotNull AppMonitor appInfo, @NotNull ValreLixPolicies.ValreLixPolicy policy) {
        super(context, appInfo, policy);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(policy, "policy");
    }

    /**
     * Kill 단계 확인
     * @param event accessibility event
     */
    @Override
    public boolean check(@Nullable AccessibilityEvent event) {
        boolean isNodeExist = false;
        if (event != null) {
            // 고정 kill text가 있는 경우
            if (getValreLixPolicy().getFixedKillText().length() > 0) {
                return findNodeByText(event.getSource(), getValreLixPolicy().getFixedKillText());
            }

            // 고정 kill text가 없는 경우 kill screen check 리스트를 확인
            for (var text : getValreLixPolicy().getKillScreenCheck()) {
                if (findNodeByText(event.getSource(), text)) {
                    getValreLixPolicy().getTempKillTextList().add(text);
                    isNodeExist = true;
                }
            }
        }

        // Returns false when the event is null or none of the kill texts are found.
        return isNodeExist;
    }

    /**
     * Kill 단계 처리
     * @param event accessibility event
     */
    @Override
    public boolean handle(@Nullable AccessibilityEvent event) {
        boolean isClicked = false;
        if (event != null) {
            // 고정 kill text가 있는 경우
            if (getValreLixPolicy().getFixedKillText().length() > 0) {
                isClicked = clickNodeByText(event.getSource(), getValreLixPolicy().getFixedKillText());
            } else {
                // 고정 kill text가 없는 경우 kill screen check 리스트를 순회하여 클릭
                for (String text : getValreLixPolicy().getTempKillTextList()) {
                    if (clickNodeByText(event.getSource(), text)) {
                        // 클릭 성공한 경우 고정 kill text 정보 업데이트
                        getValreLixPolicy().setFixedKillText(text);
                        // Saving the working text limits all later kill steps to that single text.
                        isClicked = true;
                        break;
                    }
                }
            }
        }

        // 클릭 실패한 경우 에러 처리
        if (!isClicked) {
            // Also covers a null event, recording ERROR_HANDLE_FAIL against the current step.
            getAppInfo().setError(new AppMonitor.StepError(getAppInfo().getAppStep(), AppMonitor.StepError.ErrorReason.ERROR_HANDLE_FAIL));
        }

        return isClicked;
    }
}
