/*
 * Opens BatterySleepModePage through the unchanged ShowPageAction flow, registered under
 * ActionType.ShowBatterySleepModePage and carrying ActionAnnotation for analytics.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.battery3.BatterySleepModePage;
import intents.ActionType;

@ActionAnnotation
public class BatterySleepModePageAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return BatterySleepModePage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatterySleepModePage;
    }
}
