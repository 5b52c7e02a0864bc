/*
 * Binds ShowWifiListPage to WifiListFragment for this page action, which carries the
 * ActionAnnotation analytics marker.
 */
package app.page;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.ui.wifigrade.WifiListFragment;
import intents.ActionType;

@ActionAnnotation
public class WifiListAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return WifiListFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowWifiListPage;
    }
}
