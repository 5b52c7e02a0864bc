/*
 * Builds the Bundles of string parameters that the analytics trackers send, from the key,
 * category, action and prefix constants below. The on/off variants join a name or action with "On"
 * or "Off" through concatString, and getSuggestCardParam does the same with "View" or "Touch".
 * getInflowChannelParam instead reads flags from an Event and returns a single Channel key. The
 * enum's one instance holds no state, so each result depends only on the arguments.
 */
package analytics;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public enum AnalyticsEvents {
    INSTANCE;

    // 공통
    public static final String PARAM_CATEGORY = "Category";
    public static final String PARAM_NAME = "Name";
    public static final String PARAM_ACTION = "Action";

    public static final String STATE_ON = "On";
    public static final String STATE_OFF = "Off";

    // 카테고리
    public static final String CATEGORY_MAIN = "Main";
    public static final String CATEGORY_DIALOG = "Dialog";
    public static final String CATEGORY_NOTIFICATION = "Noti";
    public static final String CATEGORY_ETC_CARD = "ETC_Card";
    public static final String CATEGORY_ETC_REVIEW = "ETC_Review";

    // 행동
    public static final String ACTION_TOUCH = "Touch";
    public static final String ACTION_VIEW = "View";

    // 접두사
    public static final String PREFIX_DIALOG = "D";
    public static final String PREFIX_NOTI = "N";
    public static final String PREFIX_SECURITY = "Se";
    public static final String PREFIX_ETC_CARD = "ETC_CARD";

    private String getOnOffString(boolean isOn) {
        return isOn ? STATE_ON : STATE_OFF;
    }

    /**
     * Puts all three keys; a null argument is stored as a null value under its key.
     */
    public Bundle getParam(String category, String name, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CATEGORY, category);
        bundle.putString(PARAM_NAME, name);
        bundle.putString(PARAM_ACTION, action);
        return bundle;
    }

    public Bundle getParam(String name) {
        // The literal key "Name" equals PARAM_NAME, so this one-key bundle is read under the same
        // key as the three-key form.
        return BundleKt.bundleOf(new Pair<>("Name", name));
    }

    public Bundle getParamOnOffPostfixName(String category, String name, String action, boolean isOn) {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("Category", category));
        // Suffixes only the name with the state: name "Scan" with isOn true gives Name "Scan_On",
        // while category and action are stored unchanged.
        bundle.putString(PARAM_NAME, concatString(name, getOnOffString(isOn)));
        bundle.putString(PARAM_ACTION, action);
        return bundle;
    }


    public Bundle getParamOnOffPostfixNameAndAction(String category, String name, String action1, String action2, boolean isOn) {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("Category", category));
        bundle.putString(PARAM_NAME, concatString(name, getOnOffString(isOn)));
        // Name and Action end with the same state: action1 "Touch", action2 "Switch" and isOn
        // false give Action "Touch_Switch_Off".
        bundle.putString(PARAM_ACTION, concatString(action1, action2, getOnOffString(isOn)));
        return bundle;
    }

    public String concatString(String... args) {
        StringBuilder builder = new StringBuilder();

        // Puts "_" between neighbours but not after the last: ("A","B","C") gives "A_B_C", one
        // argument comes back unchanged, no arguments give "", and a null element is appended as
        // the text "null".
        for (int i = 0; i < args.length; i++) {
            builder.append(args[i]);
            if (i != (args.length - 1)) {
                builder.append("_");
            }
        }

        return builder.toString();
    }

    public Bundle getInflowChannelParam(Event event) {
        EventType eventType = event.type;
        ParamMap paramMap = event.params;

        // Kept only when no flag is set and the event is not a notification touch.
        String channel = "Unknown";
        // Flags are checked in this fixed order and the first true one wins, so IsMain and
        // IsDeepLink both true give "Main"; a missing flag counts as false, and the event type is
        // looked at only after every flag is false.
        if (paramMap.getBoolean(ParamKey.IsMain, false)) {
            channel = "Main";
        } else if (paramMap.getBoolean(ParamKey.IsOngoingNotification, false)) {
            channel = "Ongoing";
        } else if (paramMap.getBoolean(ParamKey.IsDeepLink, false)) {
            channel = "Deeplink";
        } else if (paramMap.getBoolean(ParamKey.IsFinishCard, false)) {
            channel = "Report";
        } else if (paramMap.getBoolean(ParamKey.IsSuggestionCard, false)) {
            channel = "Card";
        } else if (paramMap.getBoolean(ParamKey.IsDrawer, false)) {
            channel = "Drawer";
        } else if (paramMap.getBoolean(ParamKey.IsMarketingDirect, false)) {
            channel = "MKT_Direct";
        } else if (paramMap.getBoolean(ParamKey.IsMarketingWeb, false)) {
            channel = "MKT_Web";
        } else if (eventType == EventType.OnNotificationTouched) {
            channel = "Notification";
        }

        return BundleKt.bundleOf(new Pair<>("Channel", channel));
    }


    public Bundle getSuggestCardParam(String name, EventType eventType) {
        String viewString;

        // Every event type other than OnSuggest is logged as a touch.
        if (eventType == EventType.OnSuggest) {
            viewString = AnalyticsEvents.ACTION_VIEW;
        } else {
            viewString = AnalyticsEvents.ACTION_TOUCH;
        }

        // Name "Boost" with OnSuggest gives Category "ETC_Card", Name "Boost_View" and Action
        // "ETC_CARD_View".
        return AnalyticsEvents.INSTANCE.getParam(CATEGORY_ETC_CARD, AnalyticsEvents.INSTANCE.concatString(name, viewString), AnalyticsEvents.INSTANCE.concatString(PREFIX_ETC_CARD, viewString));
    }
}
