/*
 * An action item with no behaviour of its own, carrying the action and analytics annotations.
 * BatteryOptimizeTask starts it after a run that was not cancelled.
 */
package app.battery4;

import analytics.ActionAnnotation;
import analytics.FirebaseEvent;
import app.actions.ActionItem;

@ActionAnnotation
@FirebaseEvent(label = "EX04_Battery")
class BatteryStartAction extends ActionItem {
    public BatteryStartAction() {}
}
