/*
 * Notification callback that keeps the ongoing shortcut notification current by listening for
 * trigger events on the shared EventBus while it is started. onStart registers and onStop
 * unregisters, so the event handlers only fire between those two calls. Each handler ignores its
 * event's contents; only the event's type decides which handler runs.
 */
package app.notification3;

import android.content.Context;

import app.trigger.BatteryMonitor;
import app.trigger.TorchTrigger;

import app.resources3.ScreenCoverRefreshEvent;

import app.scan3.EventType;

import app.capture.ScreenshotRefreshEvent;

import app.notification2.NotificationCallback;

import app.core.EventBusHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortcutRefreshSubscriber extends NotificationCallback {

    public ShortcutRefreshSubscriber(EventType type) {
        super(type);
    }

    /**
     * Final so subclasses cannot skip the registration the subscriber methods depend on.
     */
    @Override
    public final void onStart(Context context) {
        EventBus eventBus = EventBusHolder.event;
        // greenrobot EventBus throws if the same subscriber is registered twice, so a second
        // onStart without onStop would fail without this check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public final void onStop(Context context) {
        EventBus eventBus = EventBusHolder.event;
        // Unregistering ends delivery of all four event types at once.
        eventBus.unregister(this);
    }

    // Every trigger below refreshes the ongoing shortcut notification.

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBatteryStatusTrigger(BatteryMonitor remoteSignal) {
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onFlashOnOffTrigger(TorchTrigger remoteSignal) {
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onScreenCoverRefreshTrigger(ScreenCoverRefreshEvent remoteSignal) {
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onScreenshotRefreshTrigger(ScreenshotRefreshEvent remoteSignal) {
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }
}
