/*
 * Click handler on the detail fragment that, depending on actionType, either shows the current
 * image full screen or starts one of two confirmation dialogs, each described by a ParamMap event.
 */
package app.guide;

import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

/**
 * One listener serves three buttons of the detail fragment, and actionType picks the action. 0
 * opens VallaVikFullscreenFragment for the current image, and 1 asks for confirmation before deleting.
 */
public final class DetectionDialogClickListener implements View.OnClickListener {
    public final VallaVikDetailFragment fragment;
    public final int actionType;

    public DetectionDialogClickListener(VallaVikDetailFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VallaVikDetailFragment frag = fragment;

        // Any actionType other than 0 or 1 takes the default branch, which is the move-to-storage
        // confirmation.
        switch (actionType) {
            case 0: {
                VallaVikDetailFragment.Companion companion = VallaVikDetailFragment.Companion;
                // Shown in the fragment's child fragment manager, with the class name as its tag.
                VallaVikFullscreenFragment dialog = VallaVikFullscreenFragment.Companion.newInstance(frag.imageUri, frag.imagePath);
                dialog.show(frag.getChildFragmentManager(), VallaVikFullscreenFragment.class.getName());
                break;
            }
            case 1: {
                VallaVikDetailFragment.Companion companion = VallaVikDetailFragment.Companion;
                // Each ParamMap names the dialog, its message resource and the positive button
                // colour: red for delete here, green for the move below.
                ParamMap params = new ParamMap(VallaVikDetailFragment.class);
                params.put(ParamKey.DialogId, DialogType.PRIVACY_IMAGE_DELETE_NOTICE_DIALOG);
                params.put(ParamKey.CustomDialogMessageResID, R.string.privacy_image_delete_notice_message_html);
                params.put(ParamKey.CustomDialogPositiveButtonRed, true);

                // The parameters travel as an OnBtnClicked Event to a listener built around the
                // same fragment.
                new DeleteConfirmListener(frag).startAction(new Event(EventType.OnBtnClicked, params));
                break;
            }
            default: {
                VallaVikDetailFragment.Companion companion = VallaVikDetailFragment.Companion;
                ParamMap params = new ParamMap(VallaVikDetailFragment.class);
                params.put(ParamKey.DialogId, DialogType.PRIVACY_IMAGE_MOVE_TO_STORAGE_CONFIRM_DIALOG);
                params.put(ParamKey.CustomDialogMessageResID, R.string.privacy_image_move_to_storage_confirm_message);
                params.put(ParamKey.CustomDialogPositiveButtonGreen, true);

                // Same event shape as the delete case, but handed to StoreConfirmListener.
                new StoreConfirmListener(frag).startAction(new Event(EventType.OnBtnClicked, params));
                break;
            }
        }
    }
}
