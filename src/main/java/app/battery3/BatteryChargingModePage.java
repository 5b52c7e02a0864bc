/*
 * Charging-mode page. It supplies its title string and a BatteryChargingModeSetting presenter,
 * while BatteryModePage handles the layout, event forwarding and bind/unbind. It reports an empty
 * analytics label and null parameters.
 */
package app.battery3;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.battery.BatteryModeFragment;
import app.battery2.BatteryChargingModeSetting;
import app.battery2.BatteryModeSettingView;
import app.navigation.FragmentClassRef;

@FragmentClassRef(BatteryModeFragment.class)
public class BatteryChargingModePage extends BatteryModePage
{
    public BatteryChargingModePage()
    {

    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId()
    {
        return R.string.page_title_battery_charging_mode;
    }

    /**
     * Called from BatteryModePage.onCreateView with the inflated root view.
     */
    @Override
    public final BatteryModeSettingView createPresenter(View v) {
        return new BatteryChargingModeSetting(v);
    }
}
