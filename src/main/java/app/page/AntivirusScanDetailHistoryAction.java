/*
 * Binds the ShowAntivirusScanDetailHistoryPage action type to AntivirusDetailHistoryFragment as
 * the fragment this page action reports.
 */
package app.page;

import antivirus.history.AntivirusDetailHistoryFragment;
import app.actions.ItemProvider;
import intents.ActionType;

/**
 * 바이러스 검사 상세이력 페이지
 */
public class AntivirusScanDetailHistoryAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return AntivirusDetailHistoryFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAntivirusScanDetailHistoryPage;
    }
}
