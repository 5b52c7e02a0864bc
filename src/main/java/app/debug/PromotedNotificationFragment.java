/*
 * Debug page for promoted issue notifications. It holds test and manual mode switches and three
 * buttons titled for showing a notification, a 100-draw weighted test and a threshold reset. It
 * also lists every promoted issue with its status, configured weight and ratio, and editable
 * thresholds. onCreateView clears the notifier's pick counts, wires the switches and buttons, and
 * builds one count row per promoted issue in countViews. It then calls refreshCounts and
 * populatePromotedIssues. Issue data comes from the PromotedIssueNotifier singleton and the
 * AppConfig detail JSON, and threshold edits go back through IntSetter wrappers handed to each
 * threshold row.
 */
package app.debug;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.core2.AppConfig;
import app.navigation.BasePageFragment;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountThresholdSetting;
import safety.issue.DayThresholdSetting;
import safety.issue.IssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import safety.issue.PercentThresholdSetting;
import app.ui2.ListenerAdapter;
import text.StringFormatter;
import ads.overlay.SwitchClickListener;
import ads.vast.DispatchClickListener;
import android.util.TypedValue;

public class PromotedNotificationFragment extends BasePageFragment {

    public View rootView2;
    /**
     * Maps each issue name to its count label, in row order; refreshCounts walks it to fill the
     * numbers and the total. Issues that share a name map to one entry, the last one added.
     */
    public final LinkedHashMap<String, TextView> countViews = new LinkedHashMap<>();
    public TextView totalCountView;

    /**
     * Status colors for populatePromotedIssues: red for Critical and Dangerous, orange for
     * Warning, dark gold for Suggestion, and green for every other status.
     */
    public static final int COLOR_RED = Color.parseColor("#E53935");
    public static final int COLOR_ORANGE = Color.parseColor("#FF8C00");
    public static final int COLOR_DARK_GOLD = Color.parseColor("#B8860B");
    public static final int COLOR_GREEN = Color.parseColor("#2E9E4F");


    @Override
    public int getTitleStringId() {
        return R.string.title_test_promoted_notification;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.test_promoted_notification_layout;
    }

    @Override
    public Bundle getParameter(Event param1, Annotation param2) {
        return null;
    }

    @Override
    public String getCustomLabel(Event param1, Annotation param2) {
        return "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView2 = Objects.requireNonNull(view);

        final PromotedIssueNotifier notifier = PromotedIssueNotifier.INSTANCE;

        // Pick counts start from zero each time the page is built, so the counters below begin at
        // 0.
        notifier.getMPromotedPickCounts().clear();

        final Context context = getContext();
        SwitchCompatEx modeSwitch = view.findViewById(R.id.switch_promoted_test_mode);
        TextView modeLabel = view.findViewById(R.id.text_promoted_test_mode);

        // A switch is wired only when a context and both of its views exist; otherwise it keeps
        // its layout defaults.
        if (context != null && modeSwitch != null && modeLabel != null) {
            boolean isTestMode = AppSettings.INSTANCE.getPromotedIssueTestMode();

            // The label reads ON for a 15-minute cycle that sends 1–15 minutes later, and OFF for
            // a 24-hour cycle that sends 1–24 hours later.
            String label = isTestMode
                    ? "ON - 15분 주기 / 1~15분 뒤 발송"
                    : "OFF - 24시간 주기 / 1~24시간 뒤 발송";
            modeLabel.setText(label);

            modeSwitch.setChecked(isTestMode);

            modeSwitch.setOnCheckedChangeListener(new TestModeSwitchListener(0, context, modeLabel));
        }

        final Context manualContext = getContext();
        SwitchCompatEx manualSwitch = view.findViewById(R.id.switch_promoted_manual_mode);
        TextView manualLabel = view.findViewById(R.id.text_promoted_manual_mode);

        if (manualContext != null && manualSwitch != null && manualLabel != null) {
            // The label reads ON when issues stay fixed to a chosen status, and OFF when the real
            // evaluated values are used.
            boolean isManual = CachedIssueEvaluator.isManualMode();
            String manualText = isManual
                    ? "ON - 지정한 상태로 고정"
                    : "OFF - 실제 평가값 사용";
            manualLabel.setText(manualText);
            manualSwitch.setChecked(isManual);
            manualSwitch.setOnCheckedChangeListener(new ManualModeSwitchListener(this, manualLabel, manualContext));
        }

        PrimaryProcessButton notifyButton = view.findViewById(R.id.btn_show_promoted_notification);
        notifyButton.setTitle("추천 알림 띄우기");
        // The three buttons share SettingsClickListener and are told apart by modes 0, 1 and 2.
        notifyButton.setOnClickListener(new SettingsClickListener(this, 0));

        PrimaryProcessButton weightButton = view.findViewById(R.id.btn_run_promoted_weight_check);
        weightButton.setTitle("가중치 추첨 100회");
        weightButton.setOnClickListener(new SettingsClickListener(this, 1));

        PrimaryProcessButton resetButton = view.findViewById(R.id.btn_reset_promoted_threshold);
        resetButton.setTitle("임계값 초기화");
        resetButton.setOnClickListener(new SettingsClickListener(this, 2));

        Context context2 = getContext();

        LinearLayout container2 = view.findViewById(R.id.layout_promoted_weight_counts);
        // Without a context or the count container, the count rows are skipped, but the issue list
        // is still built.
        if (context2 == null || container2 == null) {
            populatePromotedIssues(view);
            return view;
        } else {
            container2.removeAllViews();
            // The container and the map are cleared together, so a recreated view keeps no stale
            // rows or keys.
            countViews.clear();

            totalCountView = new TextView(context2);
            totalCountView.setTextColor(ContextCompat.getColor(context2, com.igaworks.ssp.R.color.black));
            totalCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            container2.addView(totalCountView);

            ArrayList<Issue> promotedIssues = collectPromotedIssues();

            for (Issue issue : promotedIssues) {
                String labelText = issueName(issue);


                TextView countView = new TextView(context2);
                countView.setTextColor(ContextCompat.getColor(context2, com.igaworks.ssp.R.color.black));
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                countView.setGravity(Gravity.END);
                // The count column is a fixed 48dp wide and wraps its height (-2 is WRAP_CONTENT);
                // the label before it fills the rest through weight 1.
                countView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(context2, 48), -2));

                LinearLayout child = new LinearLayout(context2);
                child.setOrientation(LinearLayout.HORIZONTAL);
                // -1 is MATCH_PARENT, so each row spans the container's width.
                LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(-1, -2);
                childParams.topMargin = dpToPx(context2, 4);
                child.setLayoutParams(childParams);

                TextView label2 = new TextView(context2);
                label2.setText(labelText);
                label2.setTextColor(ContextCompat.getColor(context2, R.color.guide_dark_gray));
                label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                label2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));

                child.addView(label2);
                child.addView(countView);
                container2.addView(child);

                countViews.put(labelText, countView);
            }

            // Right after the clear above, every row shows 0 and the total reads 총 추첨 0회 (0 draws
            // in total).
            refreshCounts();
        }

        populatePromotedIssues(view);
        return view;
    }

    /**
     * Multiplies by screen density and truncates: 4dp at density 2.625 gives 10.5, which becomes
     * 10.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Enum issues use their constant name and others their class's simple name, which is empty for
     * an anonymous class. This name keys both countViews and the config JSON lookup.
     */
    public static String issueName(Issue issue) {
        if (issue instanceof Enum) {
            return ((Enum<?>) issue).name();
        }

        return issue.getClass().getSimpleName();
    }

    /**
     * Flattens every category's list in the map's iteration order, skipping null lists; the count
     * rows follow this order.
     */
    public static ArrayList<Issue> collectPromotedIssues() {
        PromotedIssueNotifier notifier = PromotedIssueNotifier.INSTANCE;
        ArrayList<Issue> result = new ArrayList<>();

        for (List<Issue> issues : notifier.getMPromotedIssues().values()) {
            if (issues != null) {
                result.addAll(issues);
            }
        }

        return result;
    }

    public final void populatePromotedIssues(View root) {
        Context context = getContext();
        if (context == null || root == null) return;

        LinearLayout container = root.findViewById(R.id.layout_promoted_issue_buttons);
        if (container == null) return;

        // Old rows are removed, so calling this again rebuilds the list without duplicates.
        container.removeAllViews();

        JSONObject detail = null;
        // If the config string is not valid JSON, detail stays null and every issue shows weight
        // -1 / ratio -1.0.
        try {
            detail = new JSONObject(AppConfig.INSTANCE.getPromotedIssueNoticeDetail());
        } catch (Exception e) {
        }

        for (Map.Entry<IssueCategory, List<Issue>> entry :
                PromotedIssueNotifier.INSTANCE.getMPromotedIssues().entrySet()) {

            List<Issue> issues = entry.getValue();
            // Categories with a null or empty list get no heading.
            if (issues == null || issues.isEmpty()) continue;

            IssueCategory category = entry.getKey();

            TextView categoryView = new TextView(context);
            categoryView.setText(category.name());
            categoryView.setTextColor(ContextCompat.getColor(context, com.igaworks.ssp.R.color.black));
            categoryView.setTextSize(15f);

            LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            categoryParams.topMargin = dpToPx(context, 20);
            categoryParams.bottomMargin = dpToPx(context, 8);
            categoryView.setLayoutParams(categoryParams);

            container.addView(categoryView);

            for (Issue issue : issues) {
                String name = issueName(issue);

                LinearLayout itemContainer = new LinearLayout(context);
                itemContainer.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                itemParams.bottomMargin = dpToPx(context, 8);
                itemContainer.setLayoutParams(itemParams);

                LinearLayout buttonContainer = new LinearLayout(context);
                buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
                buttonContainer.setGravity(Gravity.CENTER_VERTICAL);

                PrimaryProcessButton button = new PrimaryProcessButton(context);
                button.setTitle(name);

                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                        0,
                        dpToPx(context, 52),
                        1.0f
                );
                button.setLayoutParams(buttonParams);

                // Each issue button gets its own SwitchClickListener, given mode 14, the issue and
                // the context.
                button.setOnClickListener(new SwitchClickListener(14, issue, context));
                buttonContainer.addView(button);


                IssueStatus status = issue.getStatus();
                boolean isManual = CachedIssueEvaluator.isManualMode();

                TextView statusView = new TextView(context);
                // In manual mode a ▼ is appended to the status; the click listener below is
                // attached in both modes.
                String statusText = isManual
                        ? status.name() + " ▼"
                        : status.name();
                statusView.setText(statusText);

                statusView.setOnClickListener(new DispatchClickListener(this, 12, context, issue));

                switch (status) {
                    case Critical:
                    case Dangerous: {
                        statusView.setTextColor(COLOR_RED);
                        break;
                    }

                    case Warning: {
                        statusView.setTextColor(COLOR_ORANGE);
                        break;
                    }

                    case Suggestion: {
                        statusView.setTextColor(COLOR_DARK_GOLD);
                        break;
                    }

                    default: {
                        statusView.setTextColor(COLOR_GREEN);
                        break;
                    }
                }

                statusView.setTextSize(13f);
                statusView.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
                        dpToPx(context, 92),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                statusParams.leftMargin = dpToPx(context, 10);
                statusView.setLayoutParams(statusParams);

                buttonContainer.addView(statusView);

                itemContainer.addView(buttonContainer);

                JSONObject itemDetail;
                if (detail == null) {
                    itemDetail = null;
                } else {
                    // Per-issue detail is looked up under the same name shown on the button.
                    itemDetail = detail.optJSONObject(issueName(issue));
                }


                if (itemDetail == null) itemDetail = new JSONObject();

                // -1 is shown whenever a key is absent, including when no detail could be parsed
                // at all.
                int weight = itemDetail.optInt("weight", -1);
                double ratio = itemDetail.optDouble("ratio", -1);


                TextView statusDetail = new TextView(context);
                statusDetail.setText("· weight " + weight + " / ratio " + ratio);
                statusDetail.setTextColor(ContextCompat.getColor(context, R.color.guide_dark_gray));
                statusDetail.setTextSize(13f);

                LinearLayout.LayoutParams statusDetailParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                statusDetailParams.topMargin = dpToPx(context, 4);
                statusDetail.setLayoutParams(statusDetailParams);

                itemContainer.addView(statusDetail);
                // Threshold rows depend on which setting interfaces the evaluator implements. The
                // three checks are independent, so one evaluator can get several rows.
                IssueEvaluator evaluator = issue.getEvaluator();


                if (evaluator instanceof CountThresholdSetting) {
                    CountThresholdSetting setting =
                            (CountThresholdSetting) evaluator;

                    // ListenerAdapter in mode 9 adapts the count setting to the IntSetter handed
                    // to the row; modes 10 and 11 below do the same for percent and day settings.
                    IntSetter setter =
                            new ListenerAdapter(setting, 9);

                    itemContainer.addView(createThresholdView(
                            context,
                            issue,
                            "개수",
                            setting.getCountThreshold(),
                            setting.getDefaultCountThreshold(),
                            setter));
                }

                if (evaluator instanceof PercentThresholdSetting) {
                    PercentThresholdSetting setting =
                            (PercentThresholdSetting) evaluator;

                    IntSetter setter =
                            new ListenerAdapter(setting, 10);

                    itemContainer.addView(createThresholdView(
                            context,
                            issue,
                            "사용률(%)",
                            setting.getPercentThreshold(),
                            setting.getDefaultPercentThreshold(),
                            setter));
                }

                if (evaluator instanceof DayThresholdSetting) {
                    DayThresholdSetting setting =
                            (DayThresholdSetting) evaluator;

                    IntSetter setter =
                            new ListenerAdapter(setting, 11);

                    itemContainer.addView(createThresholdView(
                            context,
                            issue,
                            "일수",
                            setting.getDayThreshold(),
                            setting.getDefaultDayThreshold(),
                            setter));
                }

                container.addView(itemContainer);
            }
        }
    }

    public final void refreshCounts() {
        // Issues with no recorded picks show 0 and add nothing, so counts of 3 and 5 over two rows
        // give 총 추첨 8회.
        Map<String, Integer> counts = PromotedIssueNotifier.INSTANCE.getMPromotedPickCounts();
        int total = 0;

        for (Map.Entry<String, TextView> entry : countViews.entrySet()) {
            Integer value = counts.get(entry.getKey());
            int count = value == null ? 0 : value.intValue();
            entry.getValue().setText(String.valueOf(count));
            total += count;
        }

        // totalCountView exists only when onCreateView built the count rows.
        if (totalCountView != null) {
            totalCountView.setText("총 추첨 " + total + "회");
        }
    }

    public final TextView createThresholdView(
            Context context,
            Issue issue,
            String label,
            int currentValue,
            int defaultValue,
            IntSetter setter) {

        // The default is appended only when it differs: current 10 with default 5 adds " (기본 5)",
        // meaning default 5.
        String deviationText = currentValue == defaultValue ? "" : " (기본 " + defaultValue + ")";

        StringBuilder text = StringFormatter.concat(currentValue, "· 임계 ", label, " : ", deviationText);
        // The ▼ mirrors the manual-mode status marker on a field that has a click listener.
        text.append(" ▼");


        TextView view = new TextView(context);
        view.setText(text.toString());
        view.setTextColor(ContextCompat.getColor(context, R.color.guide_dark_gray));
        view.setTextSize(13f);

        // The listener receives the fragment, the issue, the label, the current value and the
        // setter for the new value.
        view.setOnClickListener(
                new ThresholdInputClickListener(
                        this,
                        context,
                        issue,
                        label,
                        currentValue,
                        setter));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        params.topMargin = dpToPx(context, 4);
        view.setLayoutParams(params);

        return view;
    }
}
