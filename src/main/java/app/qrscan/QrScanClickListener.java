/*
 * Click handler for QshingListFragment that serves two buttons, chosen by the int given at
 * construction: type 0 registers the widget icon, and any other value rescans. Each branch acts
 * first and then sends an analytics event through the fragment, always tagged MF14_Qr_Scan.
 */
package app.qrscan;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.event.Event;

import intents.ActionType;
import analytics.AnalyticsEvents;
import app.event.EventType;
import kotlin.jvm.internal.Intrinsics;

public final class QrScanClickListener implements View.OnClickListener {
    /**
     * 0 selects the widget branch; every other value, not just 1, selects rescan.
     */
    public final int type;
    public final QshingListFragment fragment;

    public QrScanClickListener(QshingListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QshingListFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    // Widget icon button
                    ActionType.RegisterWidgetIcon.getItem().startAction(new Event(EventType.OnBtnClicked));
                    // The event name comes from the fragment's current log type, so the same
                    // button can log different events.
                    Bundle param = AnalyticsEvents.INSTANCE.getParam(fragment.getLogEvents(fragment.logType).getWidgetEvent());
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    QshingListFragment.sendEvent(param, "MF14_Qr_Scan");
                    return;
                }
            default:
                {
                    // Rescan button
                    fragment.popBackStackFragment();
                    // Example: type 1 with no scan result pops the fragment and logs
                    // Qr_NotFound_Rescan_Clicked instead of the log type's retry event.
                    if (QshingListFragment.hasScanResult(fragment.scanResult)) {
                        Bundle param = AnalyticsEvents.INSTANCE.getParam(fragment.getLogEvents(fragment.logType).getRetryEvent());
                        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                        QshingListFragment.sendEvent(param, "MF14_Qr_Scan");
                    } else {
                        Bundle param = AnalyticsEvents.INSTANCE.getParam("Qr_NotFound_Rescan_Clicked");
                        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                        QshingListFragment.sendEvent(param, "MF14_Qr_Scan");
                    }
                    return;
                }
        }
    }
}
