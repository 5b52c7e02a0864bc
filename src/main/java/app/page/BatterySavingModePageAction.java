/*
 * Opens BatterySavingModePage through the unchanged ShowPageAction flow, registered under
 * ActionType.ShowBatterySavingModePage and carrying ActionAnnotation for analytics.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.battery3.BatterySavingModePage;
import intents.ActionType;

@ActionAnnotation
public class BatterySavingModePageAction extends ShowPageAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatterySavingModePage;
    }

    @Override
    public final Class getFragmentClass() {
        return BatterySavingModePage.class;
    }
}
