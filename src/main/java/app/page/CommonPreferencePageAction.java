/*
 * Opens CommonPreferenceFragment through the unchanged ShowPageAction flow, registered under
 * ActionType.ShowCommonPreferencePage and carrying ActionAnnotation for analytics.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.settings2.CommonPreferenceFragment;
import intents.ActionType;

@ActionAnnotation
public class CommonPreferencePageAction extends ShowPageAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowCommonPreferencePage;
    }

    @Override
    public final Class getFragmentClass() {
        return CommonPreferenceFragment.class;
    }
}
