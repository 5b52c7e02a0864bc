/*
 * Callback that receives a reloaded list of row items. If the fragment is attached, it rebuilds
 * the adapter with the info and header entries first and the rows after them, leaving out one
 * excluded package. It then toggles the empty view and refreshes the delete button and action bar.
 * The progress dialog is hidden in every case.
 */
package app.management;

import java.util.ArrayList;
import java.util.List;

import app.dialog.InnerProgressDialog;

import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DeleteResultHandler implements Function1 {
    public final AppManagementListFragment fragment;

    public DeleteResultHandler(AppManagementListFragment appManagementListFragment) {
        this.fragment = appManagementListFragment;
    }

    @Override // ql0.l
    public final Object invoke(Object obj) {
        List list = (List) obj;
        AppManagementListFragment appManagementListFragment = this.fragment;
        // When the fragment is detached, the adapter and views are not touched, but the progress
        // dialog below is still hidden.
        if (appManagementListFragment.isAdded()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(appManagementListFragment.infoAdapter);
            arrayList.add(appManagementListFragment.headerAdapter);
            // Modifies the caller's list in place, so that list must support removal. The empty
            // check below sees the filtered list.
            list.removeIf(new SystemAppFilter());
            arrayList.addAll(list);
            AppListAdapter appListAdapter = appManagementListFragment.listAdapter;
            appListAdapter.updateDataSet(arrayList);
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty layout shows only when no rows
            // are left after filtering.
            appManagementListFragment.emptyLayout.setVisibility(list.isEmpty() ? 0 : 8);
            appManagementListFragment.updateDeleteButton();
            ((SubPageActivity) appManagementListFragment.getActivity()).refreshActionBar(appManagementListFragment);
        }
        InnerProgressDialog.hideProgressDialog();
        return Unit.INSTANCE;
    }
}
