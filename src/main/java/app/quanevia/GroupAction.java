/*
 * Kotlin no-argument callback for the grouping detail screen whose behaviour depends on kind. Kind
 * 0 forwards a back press to the hosting activity's back dispatcher. Any other kind builds a
 * delete confirmation request and starts QuaneViaDeleteConfirm with it. Both paths return Unit, as
 * a Kotlin Function0 expects.
 */
package app.quanevia;

import androidx.activity.ComponentActivity;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import kotlin.Unit;

public final class GroupAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the back action; every other value selects the delete confirmation.
     */
    public final int kind;
    public final QuaneViaGroupingDetailFragment fragment;

    public GroupAction(QuaneViaGroupingDetailFragment quaneViaGroupingDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = quaneViaGroupingDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComponentActivity activity = this.fragment.getActivity();
                // getActivity returns null while the fragment is not attached, and the back press
                // is then skipped.
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            default:
                // Builds a custom message dialog request with title, message and delete/cancel
                // labels. It then passes the request to QuaneViaDeleteConfirm as if a button had
                // been clicked.
                QuaneViaGroupingDetailFragment detailFragment = this.fragment;
                // Records the fragment class as the sender of the request.
                ParamMap paramMap = new ParamMap(QuaneViaGroupingDetailFragment.class);
                paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                paramMap.put(ParamKey.CustomDialogTitleResID, Integer.valueOf(R.string.push_story_group_delete_title));
                paramMap.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.push_story_group_delete_contents));
                paramMap.put(ParamKey.CustomDialogPositiveButtonResID, Integer.valueOf(R.string.label_delete));
                paramMap.put(ParamKey.CustomDialogNegativeButtonResID, Integer.valueOf(R.string.label_cancel));
                new QuaneViaDeleteConfirm(detailFragment).startAction(new Event(EventType.OnBtnClicked, paramMap));
                return Unit.INSTANCE;
        }
    }
}
