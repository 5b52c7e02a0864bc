/*
 * Opens the antivirus scan history page by binding the ShowAntivirusScanHistoryPage action type to
 * AntivirusScanHistoryFragment, and gives an analytics label only to button clicks that come from
 * a popup menu.
 */
package app.page;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import antivirus.history.AntivirusScanHistoryFragment;
import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import intents.ActionType;

import java.lang.annotation.Annotation;

/**
 * 바이러스 검사 이력 페이지
 */
@ActionAnnotation
public class AntivirusScanHistoryAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return AntivirusScanHistoryFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAntivirusScanHistoryPage;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        if(event.type == EventType.OnBtnClicked && annotation instanceof ActionAnnotation) {
            // IsPopupMenu defaults to false, so a click event without that parameter falls through
            // to null.
            if(event.params.getBoolean(ParamKey.IsPopupMenu, false))
                return "SC_110_Main_Mo_History";
        }
        return null;
    }
}
