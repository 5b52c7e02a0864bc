package app.debug;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueStatus;

/**
 * 메뉴얼 모드 스위치 동작 리스너.
 *
 * <p><b>ON</b>: 모든 프로모티드 이슈의 현재 status 를 {@code frozen} map 에 모은 뒤
 * {@link CachedIssueEvaluator#setManualMode(boolean) setManualMode(true)} 로 모드를 켜고,
 * 각 이슈 evaluator 의 {@code manualStatus} 를 그 값으로 채운다.</p>
 *
 * <p><b>OFF</b>: {@link CachedIssueEvaluator#setManualMode(boolean) setManualMode(false)} 로
 * 메뉴얼 모드를 끈다.</p>
 *
 * <p>이후 상태 라벨과 이슈 목록({@code populatePromotedIssues})을 갱신하고 안내 토스트를 띄운다.</p>
 */
public final class ManualModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PromotedNotificationFragment owner;
    public final TextView statusView;
    public final Context context;

    public ManualModeSwitchListener(
        @NonNull PromotedNotificationFragment owner,
        @NonNull TextView statusView,
        @NonNull Context context
    ) {
        this.owner = owner;
        this.statusView = statusView;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (checked) {
            // 현재 실제 status 를 스냅샷으로 수집한 뒤 전역 모드를 켠다.
            Map<Issue, IssueStatus> frozen = new HashMap<>();
            // Statuses are read before manual mode is switched on, and the manual statuses set
            // below start from these values.
            for (Issue item : PromotedNotificationFragment.collectPromotedIssues()) {
                // A HashMap keyed by Issue stores an issue listed twice only once.
                frozen.put(item, item.getStatus());
            }
            CachedIssueEvaluator.setManualMode(true);
            for (Map.Entry<Issue, IssueStatus> e : frozen.entrySet()) {
                // Every promoted issue's evaluator must be a CachedIssueEvaluator, or this cast
                // throws.
                CachedIssueEvaluator eval = (CachedIssueEvaluator) e.getKey().getEvaluator();
                eval.setManualStatus(e.getValue());
            }
        } else {
            // Turning off leaves each evaluator's manual status as it was and changes only the
            // global mode.
            CachedIssueEvaluator.setManualMode(false);
        }
        this.statusView.setText(checked
            ? "ON - \uc9c0\uc815\ud55c \uc0c1\ud0dc\ub85c \uace0\uc815"
            : "OFF - \uc2e4\uc81c \ud3c9\uac00\uac12 \uc0ac\uc6a9");
        // The list is rebuilt after the mode change so it reflects the new mode.
        this.owner.populatePromotedIssues(this.owner.rootView2);
        Toast.makeText(
            this.context,
            checked
                ? "\uba54\ub274\uc5bc \ubaa8\ub4dc\ub97c \ucf30\uc2b5\ub2c8\ub2e4."
                : "\uba54\ub274\uc5bc \ubaa8\ub4dc\ub97c \uaed0\uc2b5\ub2c8\ub2e4.",
            Toast.LENGTH_SHORT
        ).show();
    }
}
