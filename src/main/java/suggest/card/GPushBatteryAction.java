/*
 * Suggestion card whose action links to the Google Play Store listing. Before starting, it marks
 * the event as self-started and requests a floating guide with a fixed image and string. It then
 * runs the base action and stores the current time under IGNORE_START_TIME. Analytics parameters
 * are built only for the FirebaseEvent annotation.
 */
package suggest.card;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import app.actions.ItemProvider;
import app.actions.Priority;
import app.actions.SuggestionItem;
import app.event.ParamKey;

import intents.ActionType;
import intents.SuggestCard;

import safety.issue.Issue;

import suggestion.BrightnessCardId;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class GPushBatteryAction extends SuggestCard {

    public GPushBatteryAction(Issue issue, Priority priority) {
        super(issue, priority);
    }

    @Override
    public ItemProvider getItemType() {
        return BrightnessCardId.SuggestRequestAppReview;
    }

    @Override
    public final SuggestionItem getAction() {
        return ActionType.LinkGooglePlayStore.getItem();
    }

    @Override
    public final void doStartAction(Event event) {
        // These params are set before super.doStartAction so the base action receives them.
        event.params.put(ParamKey.IsSelf, true);
        event.params.put(ParamKey.UseFloating, true);
        event.params.put(ParamKey.FloatingImageResID, R.drawable.img_gesture_scroll_small);
        event.params.put(ParamKey.FloatingStringResID, R.string.app_second_evaluation_satisfaction_positive_summary);

        // The ignore start time is written only after the base action returns, using the inherited
        // prefs.
        super.doStartAction(event);

        // 무시 시작 시간 저장
        prefs.edit().putLong("IGNORE_START_TIME", System.currentTimeMillis()).apply();
    }

    @Override
    public Bundle getParameter(Event event, Annotation eventAnnotation) {
        // Any other annotation yields null, so no parameters are added for it.
        if (eventAnnotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getSuggestCardParam("ETC_Card_Gen001", event.type);
        }

        return null;
    }
}
