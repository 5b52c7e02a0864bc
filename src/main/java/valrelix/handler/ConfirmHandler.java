package valrelix.handler;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import app.valrelix.AppMonitor;

import valrelix.ValreLixPolicies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm step를 처리하는 핸들러
 */
public final class ConfirmHandler extends AccessibilityHandler {

    /**
     * 생성자
     * @param context Context
     * @param appInfo AppMonitor
     * @param policy ValreLixPolicy
     */
    public ConfirmHandler(@NotNull Context context, @NotNull AppMonitor appInfo, @NotNull ValreLixPolicies.ValreLixPolicy policy) {
        super(context, appInfo, policy);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(policy, "policy");
    }

    /**
     * Confirm 단계 확인
     * @param event accessibility event
     */
    @Override
    public boolean check(@Nullable AccessibilityEvent event) {
        boolean isNodeExist = false;
        if (event != null) {
            // 고정 confirm text가 있는 경우
            if (getValreLixPolicy().getFixedConfirmText().length() > 0) {
                return findNodeByText(event.getSource(), getValreLixPolicy().getFixedConfirmText());
            }

            // 고정 confirm text가 없는 경우 confirm screen check 리스트를 확인
            for (var text : getValreLixPolicy().getConfirmScreenCheck()) {
                if (findNodeByText(event.getSource(), text)) {
                    getValreLixPolicy().getTempConfirmTextList().add(text);
                    isNodeExist = true;
                }
            }
        }

        // Returns false for a null event or when no listed text is on screen.
        return isNodeExist;
    }

    /**
     * Confirm 단계 처리
     * @param event accessibility event
     */
    @Override
    public boolean handle(@Nullable AccessibilityEvent event) {
        boolean isClicked = false;
        if (event != null) {
            // 고정 confirm text가 있는 경우
            if (getValreLixPolicy().getFixedConfirmText().length() > 0) {
                isClicked = clickNodeByText(event.getSource(), getValreLixPolicy().getFixedConfirmText());
            } else {
                // 고정 confirm text가 없는 경우 confirm screen check 리스트를 순회하여 클릭
                for (String text : getValreLixPolicy().getTempConfirmTextList()) {
                    if (clickNodeByText(event.getSource(), text)) {
                        // 클릭 성공한 경우 고정 confirm text 정보 업데이트
                        getValreLixPolicy().setFixedConfirmText(text);
                        // The fixed text now takes over, so later check() and handle() calls skip
                        // the list.
                        isClicked = true;
                        break;
                    }
                }
            }
        }

        // 클릭 실패한 경우 에러 처리
        if (!isClicked) {
            // A null event also reaches this point and is reported as a handle failure for the
            // current step.
            getAppInfo().setError(new AppMonitor.StepError(getAppInfo().getAppStep(), AppMonitor.StepError.ErrorReason.ERROR_HANDLE_FAIL));
        }

        return isClicked;
    }
}
