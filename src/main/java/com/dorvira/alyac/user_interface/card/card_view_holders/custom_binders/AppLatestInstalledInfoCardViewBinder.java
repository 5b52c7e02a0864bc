/*
 * Shows recently installed apps in a three-column grid, with a delete button and a button to open
 * the full list. initRootView sets up the grid and its dividers once per view. onBind attaches the
 * adapter owned by the AppLatestInstalledState singleton, so the checked items live in that shared
 * state, not in this binder. onBind also enables delete only when something is checked and
 * registers an item-click function built from this binder. A delete tap sends the selected
 * packages to the RemoveApp action, or shows a toast when none is selected.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import ho.AppLatestInstalledAdapter;
import ho.AppLatestInstalledState;

import java.util.ArrayList;

import app.welratia.HomeCardView;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import ui.decor.GridDividerItemDecoration;

import app.toast.ToastUtils;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import appmanager.AppSortComparators.SortType;

public class AppLatestInstalledInfoCardViewBinder implements HomeCardView {

    @BindView(R.id.recycler_view_app_latest_installed) RecyclerView mRecyclerView;
    @BindView(R.id.button_delete) View mDeleteButton;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);

        Context context = rootView.getContext();

        // 한줄에 3개씩 나오도록 구현
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        mRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter content changes do not change its own size.
        mRecyclerView.setHasFixedSize(true);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.list_divider);

        // The same drawable serves as both the horizontal and the vertical divider.
        GridDividerItemDecoration gridSpacingDecoration = new GridDividerItemDecoration(drawable, drawable, 3);
        // The decoration is added here, not in onBind, because every addItemDecoration call adds
        // another decoration; rebinding would stack dividers.
        mRecyclerView.addItemDecoration(gridSpacingDecoration);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        AppLatestInstalledState appLatestInstalledState = AppLatestInstalledState.INSTANCE;

        AppLatestInstalledAdapter adapter = appLatestInstalledState.getAdapter();
        // Every bind attaches the same shared adapter instance, so selections carry over between
        // binds.
        mRecyclerView.setAdapter(adapter);

        if (mDeleteButton != null) {
            // The button is enabled only when at least one item is checked; for example, zero
            // checked items leaves it disabled.
            mDeleteButton.setEnabled(appLatestInstalledState.getAdapter().getCheckedItems().size() > 0);
        }

        // The click function is built from this binder and set on the shared state.
        appLatestInstalledState.setOnItemClickFunction(new ItemClickFunction(this));
    }

    @analytics.ActionAnnotation
    public class DeleteClickAction extends ActionItem {

    }

    @analytics.ActionAnnotation
    public class GoTopAppListClickAction extends ActionItem {

    }

    /**
     * Starts its tracking action, then opens the app list page with NONE as the main sort and
     * first-installed date as the sub-sort.
     */
    @OnClick(2131364128)
    public void onClickGoTopAppList(){
        new AppLatestInstalledInfoCardViewBinder.GoTopAppListClickAction().startAction(new Event(EventType.OnBtnClicked));

        ParamMap eventParams = new ParamMap(getClass());
        Bundle extras = new Bundle();
        extras.putSerializable("EXTRA_INIT_SORT_TYPE", SortType.NONE);
        extras.putSerializable("EXTRA_INIT_SORT_SUB_TYPE", SortType.SORT_FIRST_INSTALLED_DATE);
        eventParams.put(ParamKey.IntentExtra, extras);

        ActionType.ShowAppManagementListPage.getItem().startAction(new Event(EventType.OnBtnClicked, eventParams));
    }

    @OnClick({R.id.button_delete})
    public void onClickDelete(View view) {
        new AppLatestInstalledInfoCardViewBinder.DeleteClickAction().startAction(new Event(EventType.OnBtnClicked));
        AppLatestInstalledAdapter adapter = AppLatestInstalledState.INSTANCE.getAdapter();
        ArrayList<String> selectedPackageList = adapter.getSelectedPackageList();
        // An empty selection shows a toast instead of starting a removal.
        if (selectedPackageList.size() > 0) {
            Event event = new Event(EventType.OnBtnClicked);
            // The package list is passed under AppRemovePackageNameList for the RemoveApp action
            // to read.
            event.params.put(ParamKey.AppRemovePackageNameList, selectedPackageList);
            ActionType.RemoveApp.getItem().startAction(event);
        } else {
            ToastUtils.showToast(view.getContext(), R.string.app_alert_delete_empty_list);
        }
    }
}
