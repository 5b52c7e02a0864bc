/*
 * Function0 with a behaviour chosen by id. Id 0 presses back on an AppManagementListFragment, and
 * id 1 shows the inner progress dialog. Any other id treats the fragment as an AppDetailsFragment
 * and presses back. The id must match the real fragment type, or the cast throws
 * ClassCastException.
 */
package app.management;

import app.dialog.InnerProgressDialog;
import app.navigation.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogOrBackAction implements Function0 {
    public final int id;
    public final BasePageFragment fragment;

    public DialogOrBackAction(int id, BasePageFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        BasePageFragment basePageFragment = this.fragment;
        switch (i) {
            case 0:
                AppManagementListFragment appManagementListFragment = (AppManagementListFragment) basePageFragment;
                // Does nothing when the fragment has no activity or its activity is finishing.
                if (appManagementListFragment.getActivity() == null || appManagementListFragment.getActivity().isFinishing()) {
                    return null;
                }
                appManagementListFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                return null;
            case 1:
                InnerProgressDialog.showProgressDialog(((AppManagementListFragment) basePageFragment).getContext(), "", false);
                // Only this branch returns Unit; the back-press branches return null.
                return Unit.INSTANCE;
            default:
                AppDetailsFragment appDetailsFragment = (AppDetailsFragment) basePageFragment;
                if (appDetailsFragment.getActivity() == null || appDetailsFragment.getActivity().isFinishing()) {
                    return null;
                }
                appDetailsFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                return null;
        }
    }
}
