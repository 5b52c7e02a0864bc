/*
 * Handles a tap on the battery card: it starts the card item's action, logs an analytics event
 * whose name reflects the permission state through BatteryAnalyticsDecorator, and then removes the
 * card unless permission is lacking.
 */
package app.welratia;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.actions.PermissionAware;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import safety.issue.IssueStatus;

public final class BatteryClickListener implements View.OnClickListener {

    public final BatteryCard presenter;

    public BatteryClickListener(BatteryCard presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        SuggestionItem battery = presenter.itemData;
        battery.startAction(new Event(EventType.OnBtnClicked));

        // True only for PermissionAware items whose permission issue is Warning or worse; any
        // other item counts as permitted.
        boolean isPermissionDenied = battery instanceof PermissionAware &&
                ((PermissionAware) battery).getPermissionIssue().getStatus().equalMoreSeriousThan(IssueStatus.Warning);
        Event event = new Event(EventType.OnBtnClicked);
        event.params.put(ParamKey.AnalyticsName, isPermissionDenied ? "ETC_Battery_Touch_PerX" : "ETC_Battery_Touch_PerO");
        presenter.new BatteryAnalyticsDecorator().startAction(event);

        // Returning here keeps the card in place while the permission issue remains.
        if (isPermissionDenied) {
            return;
        }
        BatteryCard.notifyItemRemoved(presenter);
    }
}
