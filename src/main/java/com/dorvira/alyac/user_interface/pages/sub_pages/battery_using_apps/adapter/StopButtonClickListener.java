package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps.adapter;

import android.view.View;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.event.ParamKey;
import intents.ActionType;

/**
 * Stop button of a battery-using app row: opens the app's system details page so the user can
 * force-stop it, and remembers the app so the list can drop it once it is stopped.
 */
public final class StopButtonClickListener implements View.OnClickListener {
    public final BatteryUsingRunningAppListAdapter.BatteryAppItem item;

    public StopButtonClickListener(BatteryUsingRunningAppListAdapter.BatteryAppItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Event event = new Event(EventType.OnBtnClicked);
        event.params.put(ParamKey.ProcessPackageName, BatteryUsingRunningAppListAdapter.BatteryAppItem.getInfo(item).getPackageName());
        ActionType.GoToAppDetailForStop.getItem().startAction(event);
        item.getOwnerAdapter().clickedStopInfo = BatteryUsingRunningAppListAdapter.BatteryAppItem.getInfo(item);
    }
}
