/*
 * Click handler for a battery row's stop button. It starts the go-to-app-detail-for-stop action
 * with a button-click event carrying the app's package name, then records that app as the
 * adapter's stoppedInfo for updateStoppedInfo.
 */
package battery.usage;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamKey;

import intents.ActionType;

public final class BatteryStopClickListener implements View.OnClickListener {

    public final BatteryUsageAdapter.BatteryItem item;

    public BatteryStopClickListener(BatteryUsageAdapter.BatteryItem batteryItem) {
        this.item = batteryItem;
    }

    @Override
    public final void onClick(View view) {
        BatteryUsageAdapter.BatteryItem batteryItem = item;
        Event event = new Event(EventType.OnBtnClicked);
        event.params.put(ParamKey.ProcessPackageName, BatteryUsageAdapter.BatteryItem.getInfo(batteryItem).getPackageName());
        ActionType.GoToAppDetailForStop.getItem().startAction(event);
        // The field is set after the action starts. A later click on another row overwrites it, so
        // only the last clicked app is pending.
        batteryItem.getOwnerAdapter().stoppedInfo = BatteryUsageAdapter.BatteryItem.getInfo(batteryItem);
    }
}
