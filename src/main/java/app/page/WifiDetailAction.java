/*
 * Binds the ShowWifiDetailPage action type to WifiDetailFragment as the fragment this page action
 * reports.
 */
package app.page;

import app.actions.ItemProvider;
import app.ui.wifigrade.WifiDetailFragment;
import intents.ActionType;

public class WifiDetailAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return WifiDetailFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowWifiDetailPage;
    }
}
