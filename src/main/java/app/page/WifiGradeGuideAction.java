/*
 * Binds the ShowWifiGradeGuidePage action type to WifiGradeGuideFragment as the fragment this page
 * action reports.
 */
package app.page;

import app.actions.ItemProvider;
import app.ui.wifigrade.WifiGradeGuideFragment;
import intents.ActionType;

public class WifiGradeGuideAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return WifiGradeGuideFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowWifiGradeGuidePage;
    }
}
