/*
 * Singleton that sets up push messaging at startup and later forwards ad-push consent. initialize
 * stores the app context in the static mContext and starts FcmPushManager with this object as its
 * completion listener. It then configures PushNotifier with three category filters, registers a
 * daily PushRegisterTask, and sends the saved information-notice consent when the manager requires
 * it. onCompleted posts a ready event to the controller. initialize must run before
 * PushRegisterTask.send and sendAdPushConsentInfo, which both read mContext.
 */
package push.fcm;

import android.content.Context;

import app.home.ComponentHolder;

import com.dorvira.alyac.R;
import com.dorvira.alyac.fcm.FcmPushManager;
import com.dorvira.alyac.user_interface.extentions.controller.push.PushMessageHandler;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.task3.Initializable;

import app.prefs.AppSettings;

import app.fcm.CompletionListener;

import app.notification.channel.ItemCategory;

import fcm.notification.FcmNotificationConfig;
import fcm.notification.PushNotifier;

import statistics.StatisticsManager;

import app.resource.ResourceUtils;

import app.event.EventType;

import event.bus.EventBuses;
import event.bus.EventTarget;

import app.imageload.DefaultProvider;

public final class FcmPushInitializer implements Initializable, CompletionListener {

    /**
     * Static so that PushRegisterTask can read it; it stays null until initialize runs.
     */
    public static Context mContext;

    @NotNull
    public static final FcmPushInitializer INSTANCE = new FcmPushInitializer();

    @Override
    public void initialize() {
        mContext = ComponentHolder.Companion.getComponent().getContext();
        FcmPushManager.INSTANCE.init(mContext, "alyac-m", new PushMessageHandler(), this, false);
        // Built here but applied only by pushNotifier.init, after the listener and filters are
        // set.
        FcmNotificationConfig fcmNotificationConfig = new FcmNotificationConfig(app.scan3.EventType.FCM_PUSH.getId(), R.drawable.ico_notification_small, ItemCategory.MarketingNotice.getId(), ResourceUtils.getColor(mContext, R.color.primary_color_green_area));
        PushNotifier.INSTANCE.setNotificationListener(new AdEventListener());
        PushNotifier pushNotifier = PushNotifier.INSTANCE;
        // Adds one filter per notice category, each keyed by that category's id.
        pushNotifier.addNotificationFilter(ItemCategory.MarketingNotice.getId(), new DefaultProvider(14));
        pushNotifier.addNotificationFilter(ItemCategory.InformationNotice.getId(), new DefaultProvider(15));
        pushNotifier.addNotificationFilter(ItemCategory.AlyacmNotice.getId(), new DefaultProvider(16));
        pushNotifier.init(fcmNotificationConfig);
        // Registers the daily registration request, which reads mContext when it is sent.
        StatisticsManager.INSTANCE.addDailySendable(new PushRegisterTask());
        FcmPushManager fcmPushManager = FcmPushManager.INSTANCE;
        Context context = null;
        if (fcmPushManager.isRequireSendAdPushConsent()) {
            AppSettings appSettings = AppSettings.INSTANCE;
            // Returns early when the last consent time equals the last cancel time, so no consent
            // work is queued.
            if (appSettings.getLastInformationNoticeConsentTime() == appSettings.getLastInformationNoticeConsentCancelTime()) {
                return;
            }
            boolean informationNoticeConsent = appSettings.getInformationNoticeConsent();
            // The timestamp sent matches the current choice: the consent time if consent is on,
            // the cancel time if off. For example, consent off with a cancel time of 500 sends
            // false and 500.
            long lastInformationNoticeConsentTime = appSettings.getInformationNoticeConsent() ? appSettings.getLastInformationNoticeConsentTime() : appSettings.getLastInformationNoticeConsentCancelTime();
            Context context2 = mContext;
            // Throws an UninitializedPropertyAccessException naming mContext, rather than passing
            // null on.
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            } else {
                context = context2;
            }
            fcmPushManager.requestSendAdPushConsentInfoWork(informationNoticeConsent, lastInformationNoticeConsentTime, context);
        }
    }

    @Override
    public void onCompleted(@NotNull String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        EventBuses.postTo(EventType.PushControllerReady, EventTarget.toController);
    }

    /**
     * Reports the manager's registration state only; it does not check whether initialize ran.
     */
    public final boolean readyToUse() {
        return FcmPushManager.INSTANCE.isRegistered();
    }

    /**
     * Does nothing until the manager is registered. Otherwise it queues the consent flag and time
     * using the stored context.
     */
    public final void sendAdPushConsentInfo(boolean consent, long time) {
        if (FcmPushManager.INSTANCE.isRegistered()) {
            FcmPushManager fcmPushManager = FcmPushManager.INSTANCE;
            Context context = null;
            Context context2 = mContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            } else {
                context = context2;
            }
            fcmPushManager.requestSendAdPushConsentInfoWork(consent, time, context);
        }
    }
}
