/*
 * Handles a checked change for one of two switch kinds, selected by mode. target and view are
 * typed Object and are cast per mode. In mode 0, target is a Context and view a TextView: the
 * promoted-issue test setting is stored, promoted notifications are rescheduled, and the label and
 * a toast are updated. In any other mode, target is a TestUserModeFragment and view a
 * TestUserModeBinding whose option area is cleared or shown.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvira.alyac.module_manager.controllers.nontification.PromotedNotificationScheduler;

import app.databinding.TestUserModeBinding;
import app.prefs.AppSettings;

/**
 * 테스트 모드 스위치 동작(체크/언체크) 리스너.
 *
 * <ul>
 *   <li>mode == 0: 프로모티드 이슈 테스트 모드 ON/OFF.
 *       설정을 바꾸고 프로모티드 통지 스케줄을 다시 등록한 뒤,
 *       표시 라벨을 갱신하고 안내 토스트를 띄운다.</li>
 *   <li>그 외: {@code TestUserModeFragment} 의 모드 옵션 영역 처리
 *       (ON → {@code clearOptions()}, OFF → 옵션 영역 표시)</li>
 * </ul>
 */
public final class TestModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final Object target;
    /**
     * Passing objects of the wrong type for the mode makes the casts in onCheckedChanged throw
     * ClassCastException.
     */
    public final Object view;

    public TestModeSwitchListener(
        int mode,
        @NonNull Object target,
        @NonNull Object view
    ) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        switch (this.mode) {
            case 0: {
                // 15 is built into the ON label; the OFF label uses 24 at the same places.
                int space = 15;
                AppSettings.INSTANCE.setPromotedIssueTestMode(checked);
                Context ctx = (Context) this.target;
                // Rescheduling comes after the new setting is stored.
                PromotedNotificationScheduler.reschedule(ctx);
                ((TextView) this.view).setText(checked
                    ? "ON - " + space + "\ubd84 \uc8fc\uae30 / 1~" + space + "\ubd84 \ub4a4 \ubc1c\uc1a1"
                    : "OFF - " + 24 + "\uc2dc\uac04 \uc8fc\uae30 / 1~" + 24 + "\uc2dc\uac04 \ub4a4 \ubc1c\uc1a1");
                Toast.makeText(ctx, checked
                    ? "\ud14c\uc2a4\ud2b8 \ubaa8\ub4dc\ub97c \ucf30\uc2b5\ub2c8\ub2e4."
                    : "\ud14c\uc2a4\ud2b8 \ubaa8\ub4dc\ub97c \uaed0\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                TestUserModeFragment fragment = (TestUserModeFragment) this.target;
                if (checked) {
                    // Checking calls clearOptions on the fragment; unchecking only makes
                    // layoutModeOptions visible again.
                    fragment.clearOptions();
                } else {
                    ((TestUserModeBinding) this.view).layoutModeOptions.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
