/*
 * Handles taps on a home recommended card: action type 0 is a tap on the card body, and every
 * other value is a tap on its cancel control. A body tap follows the card's action string as a
 * deep link, a web link or an intent URI, then removes the card if it may be closed. A cancel tap
 * always removes the card. Removal posts an item-removed event to the card views and records the
 * card id as closed, and both paths log an analytics event with their own parameter set.
 */
package app.welratia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.notify.DeepLinkHandler;
import app.util4.ContextUtils;
import app.home.recommended.HomeRecommended;
import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;
import analytics.AnalyticsEvents;
import event.bus.EventBuses;
import event.bus.EventTarget;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendCardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the card body, any other value for cancel.
     */
    public final int actionType;
    public final HomeRecommendCard holder;
    public final HomeRecommended card;

    public RecommendCardClickListener(HomeRecommendCard homeRecommendCard, HomeRecommended homeRecommended, int i) {
        this.actionType = i;
        this.holder = homeRecommendCard;
        this.card = homeRecommended;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                HomeRecommended homeRecommended = this.card;
                String action = homeRecommended.getAction();
                HomeRecommendCard homeRecommendCard = this.holder;
                // A null or empty action skips navigation but still runs the close and analytics
                // steps below.
                if (!(action == null || action.length() == 0)) {
                    try {
                        Uri parse = Uri.parse(action);
                        Context context;
                        Intent intent;
                        Intrinsics.checkNotNull(parse);
                        // Deep-link recognition takes precedence over the scheme checks that
                        // follow.
                        if (DeepLinkHandler.isDeepLinkAction(parse)) {
                            DeepLinkHandler.handleDeepLink(parse);
                        } else if (Intrinsics.areEqual(parse.getScheme(), "http") || Intrinsics.areEqual(parse.getScheme(), "https")) {
                            MainApplication instance = MainApplication.getInstance();
                            // Uses the application context; if the application instance or its
                            // context is null, the link is skipped without error.
                            if (!(instance == null || (context = instance.getApplicationContext()) == null)) {
                                ContextUtils.startActionView(context, action, 268435456);
                            }
                        } else if (Intrinsics.areEqual(parse.getScheme(), "intent")) {
                            // Intent URIs are parsed into a full intent, and the new-task flag is
                            // added before it is started from the card's context.
                            intent = Intent.parseUri(action, 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context = homeRecommendCard.mContext;
                            // A missing card context throws here; the catch below absorbs it along
                            // with any parse or launch failure, so the tap still reaches the close
                            // step.
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                context = null;
                            }
                            startActivity(context, intent);
                        }
                    } catch (Exception e) {
                    }
                }
                // Closable cards are removed and remembered by id, the same steps the cancel
                // branch takes unconditionally.
                if (homeRecommended.isPossibleClose()) {
                    ParamMap paramMap = new ParamMap(HomeRecommendCard.class);
                    paramMap.put(ParamKey.ItemAction, homeRecommendCard.getItem());
                    EventBuses.postTo(EventType.NotifyItemRemoved, paramMap, EventTarget.toCardViews);
                    HomeRecommended.Companion.addSavedCloseData(homeRecommended.getId());
                }
                Bundle param = AnalyticsEvents.INSTANCE.getParam("HR_Event_Touch_Card");
                Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                // A body tap logs with the touch-card parameters; the cancel branch logs the
                // touch-cancel set under the same label.
                new ParameterizedEvent("Home_Recommend_Card", param).startAction(new Event(EventType.OnBtnClicked));
                return;
            default:
                HomeRecommendCard holderH = this.holder;
                ParamMap paramMapH = new ParamMap(HomeRecommendCard.class);
                paramMapH.put(ParamKey.ItemAction, holderH.getItem());
                EventBuses.postTo(EventType.NotifyItemRemoved, paramMapH, EventTarget.toCardViews);
                HomeRecommended.Companion.addSavedCloseData(this.card.getId());
                Bundle paramH = AnalyticsEvents.INSTANCE.getParam("HR_Event_Touch_Cancel");
                Intrinsics.checkNotNullExpressionValue(paramH, "getParam(...)");
                new ParameterizedEvent("Home_Recommend_Card", paramH).startAction(new Event(EventType.OnBtnClicked));
        }
    }

    /**
     * Logs a marker line, returns on a null intent, and otherwise starts the activity from the
     * given context.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
