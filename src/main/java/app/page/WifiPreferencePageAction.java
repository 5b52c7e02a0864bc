/*
 * Opens WifiPreferenceFragment through the unchanged ShowPageAction flow, registered under
 * ActionType.ShowWifiPreferencePage and carrying ActionAnnotation for analytics.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.ui.wifigrade.WifiPreferenceFragment;
import intents.ActionType;

@ActionAnnotation
public class WifiPreferencePageAction extends ShowPageAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowWifiPreferencePage;
    }

    @Override
    public final Class getFragmentClass() {
        return WifiPreferenceFragment.class;
    }
}
