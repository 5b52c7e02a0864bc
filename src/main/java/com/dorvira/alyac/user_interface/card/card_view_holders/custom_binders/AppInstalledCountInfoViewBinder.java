/*
 * Drives a card that shows today's and the total count of installed apps, with one tappable frame
 * for each. initRootView binds the two count views. Each onBind hands this binder to
 * SolvingActionLauncher, which runs on AsyncTask's thread-pool executor. A tap on either frame
 * first starts its tracking action and then opens an app list page. The total frame passes an
 * initial sort type of NONE; the today frame passes no extras.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.welratia.HomeCardView;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import appmanager.AppSortComparators.SortType;

public class AppInstalledCountInfoViewBinder implements HomeCardView {

    /**
     * Both counts start at 0; onBind passes the whole binder to the launcher rather than the
     * counts.
     */
    public int todayCount = 0;
    public int totalCount = 0;

    // 오늘 헌럭한 앱 수
    @BindView(R.id.text_view_today_installed_count) TextView mTodayInstalledCount;
    // 총 관리중인 앱 수
    @BindView(R.id.text_view_total_installed_count) TextView mTotalInstalledCount;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        // Running on THREAD_POOL_EXECUTOR lets this task run in parallel instead of queuing behind
        // other AsyncTasks on the default serial executor.
        new SolvingActionLauncher(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Empty ActionItem subclasses, one per frame, started on each click before the list page
     * opens.
     */
    @analytics.ActionAnnotation
    public class TodayInstalledAppClickAction extends ActionItem {

    }

    @analytics.ActionAnnotation
    public class TotalInstalledAppClickAction extends ActionItem {

    }


    @OnClick({R.id.total_installed_app_frame})
    public void onClickTotalInstalledAppFrame() {
        // The tracking action is started before navigation, so it fires even if the page fails to
        // open.
        new TotalInstalledAppClickAction().startAction(new Event(EventType.OnBtnClicked));

        ParamMap eventParams = new ParamMap(getClass());
        Bundle extras = new Bundle();
        // SortType.NONE is passed as the initial sort type for the full list page.
        extras.putSerializable("EXTRA_INIT_SORT_TYPE", SortType.NONE);
        eventParams.put(ParamKey.IntentExtra, extras);

        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
    }

    @OnClick({R.id.today_installed_app_frame})
    public void onClickTodayInstalledAppFrame() {
        new TodayInstalledAppClickAction().startAction(new Event(EventType.OnBtnClicked));

        // This event carries no parameter map, unlike the total-frame click.
        ActionType.ShowTodayInstalledAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked));
    }
}
