/*
 * Binds ShowBatteryChargingModePage to BatteryChargingModePage as this page action's fragment; the
 * class carries the ActionAnnotation analytics marker.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.battery3.BatteryChargingModePage;
import intents.ActionType;

/**
 * Charging Mode 를 설명하는 페이지
 */
@ActionAnnotation
public class BatteryChargingModeAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return BatteryChargingModePage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatteryChargingModePage;
    }
}
