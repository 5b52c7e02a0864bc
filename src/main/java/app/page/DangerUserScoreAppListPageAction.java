/*
 * Opens the app management list pre-sorted by user score and filtered to the danger grade. It does
 * this by delegating to the ShowAppManagementListPage action rather than showing a page of its
 * own.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import appmanager.AppSortComparators;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import sortfilter.SortFilterOption;
import grade.AntivirusGrade;
import intents.ActionType;

@ActionAnnotation
public class DangerUserScoreAppListPageAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        ParamMap paramMap = new ParamMap(this.getClass());
        Bundle launchBundle = new Bundle();
        launchBundle.putSerializable("EXTRA_INIT_SORT_TYPE", AppSortComparators.SortType.SORT_USER_SCORE);
        // The filter is an index into USER_SCORE's value list. List.indexOf gives -1 if
        // AntivirusGrade.DANGER is not in that list.
        launchBundle.putInt("EXTRA_INIT_FILTER_VALUE_INDEX", SortFilterOption.USER_SCORE.getValueList().indexOf(AntivirusGrade.DANGER));
        paramMap.put(ParamKey.IntentExtra, launchBundle);

        // A fresh OnBtnClicked event is built, so the incoming event's type and params are ignored
        // and any start triggers the list page.
        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowDangerUserScoreAppListPage;
    }
}
