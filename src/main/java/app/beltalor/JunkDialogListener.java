/*
 * Dialog callback for a progress fragment: the negative button runs the base handling, sets the
 * fragment's allowBack flag, then dispatches a back press.
 */
package app.beltalor;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

class JunkDialogListener extends BaseRequestDialog {
    public final BeltaLorProgressFragment fragment;

    public JunkDialogListener(BeltaLorProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
        BeltaLorProgressFragment referObject = this.fragment;
        referObject.allowBack = true;
        // The flag is set even when the fragment is detached; only the back dispatch needs isAdded
        // and a non-null activity.
        if (referObject.isAdded() &&
                referObject.getActivity() != null) {

            referObject.getActivity().getOnBackPressedDispatcher().onBackPressed();

        }
    }
}
