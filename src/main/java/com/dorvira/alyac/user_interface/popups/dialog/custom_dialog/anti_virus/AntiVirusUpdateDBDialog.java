/*
 * Drives the update dialog from bus events. onCreate subscribes the dialog to EventTarget.toDialog
 * and then posts OnUiPrepared to EventTarget.toItemActions. After that, subscribeEvent runs on the
 * main thread and switches the progress bar, the two status lines and the content line according
 * to the event type. The status lines come from DbUpdateStatusText. The content line shows either
 * a fixed string or a summary built from the last update count and list stored in PublicBoard.
 * cancel stops whichever of the two DBUpdater registry tasks is still running.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import event.bus.EventTarget;
import event.bus.EventBuses;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import app.action.SenderItemType;
import org.greenrobot.eventbus.ThreadMode;

import app.di3.TaskRegistry;

import antivirus.info.DbUpdateStatusText;

import board.BoardKey;
import board.PublicBoard;

import app.task3.BackgroundTask;
import app.task3.TaskState;

import app.toast.ToastUtils;

/**
 * Shows the progress and result of the security database update. It listens on EventTarget.toDialog
 * and ignores events whose sender item is not UpdateSecurityDatabase.
 */
public class AntiVirusUpdateDBDialog extends CustomDialog {
    /**
     * First status line, set only from the first element of a DbUpdateStatusText pair.
     */
    @BindView(R.id.text_view_updating_info)
    TextView mTextUpdatingInfo;
    /**
     * Second status line, set only from the second element of the same pair.
     */
    @BindView(R.id.text_view_updating_sub)
    TextView mTextUpdatingSub;
    /**
     * Made visible only on SecurityUpdateBegin.
     */
    @BindView(R.id.progress_bar_updating_content)
    ProgressBar mUpdatingProgressBar;
    @BindView(R.id.text_view_updating_content)
    TextView mUpdatingContent;

    public AntiVirusUpdateDBDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {
        // The positive button starts disabled, and within this class only a SecurityUpdateFinish
        // event can enable it again.
        positiveButton.setEnabled(false);
    }

    @Override
    public void cancel() {
        // The dialog closes first. Then each of the two update tasks that is still Running is
        // cancelled, and the cancel toast appears only if at least one of them was running.
        super.cancel();

        TaskRegistry registry = TaskRegistry.DBUpdater;
        if ((registry.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE").getState() == TaskState.Running) ||
                (registry.getBackgroundTask("SECURITY_DB_UPDATE").getState() == TaskState.Running)) {
            BackgroundTask isNewTask = registry.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE");
            if (isNewTask.getState() == TaskState.Running) {
                isNewTask.cancel(false);
            }

            BackgroundTask updateTask = registry.getBackgroundTask("SECURITY_DB_UPDATE");
            if (updateTask.getState() == TaskState.Running) {
                updateTask.cancel(false);
            }

            ToastUtils.showToast(getContext(), R.string.anti_virus_dialog_db_update_cancel);
        }
    }

    /**
     * Fills the content line from the stored last update. A count of 3 with list "A" formats
     * db_update_info with "A" and 3, while a count of 0, which is also the default when nothing is
     * stored, shows the failure text.
     */
    public final void showLastUpdateInfo() {
        PublicBoard jTuConfig = PublicBoard.INSTANCE;
        int updateCount = jTuConfig.read(BoardKey.LastUpdateDBCount, 0);
        String only_bd_name = jTuConfig.read(BoardKey.LastUpdateDBList, "");

        if (0 < updateCount) {
            String log_string = getContext().getString(R.string.anti_virus_dialog_db_update_info, only_bd_name, updateCount);
            mUpdatingContent.setText(log_string);
        } else {
            mUpdatingContent.setText(R.string.anti_virus_dialog_db_update_content_fail);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering before posting means any reply sent back to toDialog already finds this
        // dialog subscribed.
        EventBuses.registerBusStop(EventTarget.toDialog, this);
        ParamMap eventParams = new ParamMap(getClass());
        EventBuses.postTo(EventType.OnUiPrepared, eventParams, EventTarget.toItemActions);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which the widget updates below need.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        if (!event.equalSenderItemType(SenderItemType.UpdateSecurityDatabase)) {
            return;
        }

        switch (event.type) {
            case OnUiUpdate: {
                mUpdatingProgressBar.setVisibility(View.GONE);
                showLastUpdateInfo();
                break;
            }
            case SecurityUpdateBegin: {
                mUpdatingProgressBar.setVisibility(View.VISIBLE);
                positiveButton.setEnabled(false);
                mUpdatingContent.setText(getContext().getString(R.string.anti_virus_dialog_db_update_content_prepare));
                break;
            }
            case SecurityUpdateFinish: {
                // A finish event carrying SecurityIsNewUpdateResult only sets the button, enabling
                // it when that value is 1, and leaves the views untouched.
                if (event.params.containsKey(ParamKey.SecurityIsNewUpdateResult)) {
                    int reuslt = event.params.getInt(ParamKey.SecurityIsNewUpdateResult, -1);
                    positiveButton.setEnabled(1 == reuslt);
                } else {
                    // Otherwise SecurityUpdateResult decides: 5 enables the button, while 0 or an
                    // absent key (read as -1) keeps it disabled. The texts are then refreshed from
                    // the board and from DbUpdateStatusText with type 1.
                    int updateCount = event.params.getInt(ParamKey.SecurityUpdateResult, -1);
                    positiveButton.setEnabled(updateCount > 0);

                    mUpdatingProgressBar.setVisibility(View.GONE);
                    showLastUpdateInfo();

                    Context context = getContext();
                    Pair<CharSequence, CharSequence> messages = (Pair) new DbUpdateStatusText(1).get(context, updateCount);
                    mTextUpdatingInfo.setText(messages.first);
                    mTextUpdatingSub.setText(messages.second);
                }
                break;
            }
            case SecurityUpdateStepFinished: {
                // An absent step type reads as 0 and takes the first branch, and types other than
                // 0 and 1 change nothing.
                int type = event.params.getInt(ParamKey.SecurityIsNewUpdateType, 0);
                if (0 == type) {
                    // The status lines are set first in every case. Result 0 then hides the bar
                    // and shows the failure text, 1 hides it and shows the stored summary, and any
                    // other value keeps the bar and shows the updating text.
                    int result = event.params.getInt(ParamKey.SecurityIsNewUpdateResult);

                    Context context = getContext();
                    Pair<CharSequence, CharSequence> messages = (Pair) new DbUpdateStatusText(type).get(context, result);
                    mTextUpdatingInfo.setText(messages.first);
                    mTextUpdatingSub.setText(messages.second);

                    if (0 != result) {
                        if (1 == result) {
                            mUpdatingProgressBar.setVisibility(View.GONE);
                            showLastUpdateInfo();
                        } else {
                            mUpdatingContent.setText(getContext().getString(R.string.anti_virus_dialog_db_update_content_updating));
                        }
                    } else {
                        mUpdatingProgressBar.setVisibility(View.GONE);
                        mUpdatingContent.setText(R.string.anti_virus_dialog_db_update_content_fail);
                    }
                } else if (1 == type) {
                    // Here the bar always hides and the status lines are always updated, but only
                    // a result of 0 also puts the failure text in the content line.
                    mUpdatingProgressBar.setVisibility(View.GONE);

                    int result = event.params.getInt(ParamKey.AntiVirusUpdateResult);
                    if (0 == result) {
                        mUpdatingContent.setText(R.string.anti_virus_dialog_db_update_content_fail);
                    }

                    Context context = getContext();
                    Pair<CharSequence, CharSequence> messages = (Pair) new DbUpdateStatusText(type).get(context, result);
                    mTextUpdatingInfo.setText(messages.first);
                    mTextUpdatingSub.setText(messages.second);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
