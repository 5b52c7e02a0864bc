/*
 * Shows progress and results of a security database update next to an MREC ad, driven by events
 * from the update flow. Result events become runnables queued by postAction, and runPendingActions
 * runs the queue only once 500 ms have passed since binding and the ad has content, its layout is
 * gone, or a 3 second deadline has passed. DbUpdateAdListener and a delayed
 * DbUpdateDelayedRunnable call it again until then. Cancelling stops running update tasks, and
 * dismissing leaves the bus and drops queued work.
 */
package antivirus.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;

import app.obrivex.ObriVexManager;
import app.callbacks2.MultiDispatchRunnable;
import app.action.SenderItemType;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.di3.TaskRegistry;
import app.snackbar.SnackbarBuilder;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import board.BoardKey;
import board.PublicBoard;
import antivirus.info.DbUpdateStatusText;
import ads.mrec.MrecAdPlacement;
import event.bus.EventBuses;
import event.bus.EventTarget;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DbUpdateDialog extends DialogResponder {
    public static final int defaultValue = 0;

    /**
     * Elapsed-realtime moment bindInfo ran; queued actions wait until at least 500 ms after it.
     */
    public long startTime;
    /**
     * Elapsed-realtime time after which queued actions run even without an ad; 0 means no deadline
     * is armed.
     */
    public long deadline;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    /**
     * One step 0 instance reused for every timed retry of runPendingActions.
     */
    public final DbUpdateDelayedRunnable delayedUpdateRunnable = new DbUpdateDelayedRunnable(this, 0);

    public DisplayAdLayout adLayout;
    public TextView contentText;
    public TextView updateInfoText;
    public TextView updateSubText;
    public ProgressBar progressBar;

    public DbUpdateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        View view = bodyView;
        updateInfoText = view.findViewById(R.id.text_view_updating_info);
        updateSubText = view.findViewById(R.id.text_view_updating_sub);
        progressBar = view.findViewById(R.id.progress_bar_updating_content);
        contentText = view.findViewById(R.id.text_view_updating_content);
        adLayout = view.findViewById(R.id.mrec_advertisement_layout_db_update);

        adLayout.setManualMode(true);
        // The listener retries the queued updates whenever the ad loads, fails to load or makes an
        // impression.
        adLayout.setAdListener(new DbUpdateAdListener(this));
        final ObriVexManager obriVexManager = ObriVexManager.INSTANCE;

        // If no ad can be attached for this placement, one is preloaded and attach is tried a
        // second time, whose result is not checked.
        if (!obriVexManager.attach(AdvertisementPlacementId.DbUpdate, adLayout)) {
            obriVexManager.preload(getContext(), new MrecAdPlacement(AdvertisementPlacementId.DbUpdate));
            obriVexManager.attach(AdvertisementPlacementId.DbUpdate, adLayout);
        }

        startTime = SystemClock.elapsedRealtime();
        positiveButton.setEnabled(false);
    }

    @Override
    public void cancel() {
        super.cancel();

        final TaskRegistry registry = TaskRegistry.DBUpdater;
        boolean isNewDBUpdateTaskRunning = registry.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE").getState() == TaskState.Running;
        boolean dbUpdateTaskRunning = registry.getBackgroundTask("SECURITY_DB_UPDATE").getState() == TaskState.Running;

        // Each task is checked again and only a running one is cancelled; the cancel notice
        // appears only when at least one task was running and an owner activity exists.
        if (isNewDBUpdateTaskRunning || dbUpdateTaskRunning) {
            BackgroundTask task = registry.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE");
            if (task.getState() == TaskState.Running) {
                task.cancel(false);
            }
            task = registry.getBackgroundTask("SECURITY_DB_UPDATE");
            if (task.getState() == TaskState.Running) {
                task.cancel(false);
            }


            if (getOwnerActivity() != null) {
                final SnackbarBuilder builder = new SnackbarBuilder(getOwnerActivity().getWindow().getDecorView());
                builder.setTextRes(R.string.anti_virus_dialog_db_update_cancel);
                builder.setImageRes(R.drawable.ico_notice_orange_24);
                builder.build().show();
            }
        }
    }

    @Override
    public final void onClickNegativeButton() {
        super.onClickNegativeButton();
        // Routes the negative button through cancel, so running update tasks are stopped and the
        // notice shown.
        cancel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Registering before posting OnUiPrepared means events sent to the dialog target from then
        // on reach subscribeEvent.
        EventBuses.registerBusStop(EventTarget.toDialog, this);

        final ParamMap params = new ParamMap(getClass());
        EventBuses.postTo(EventType.OnUiPrepared, params, EventTarget.toItemActions);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        EventBuses.unregisterBusStop(EventTarget.toDialog, this);
        // Clearing the queue, the deadline and the handler callbacks keeps delayed runnables from
        // touching the views after dismissal.
        pendingActions.clear();
        deadline = 0L;
        handler.removeCallbacksAndMessages(null);

        ObriVexManager.INSTANCE.clear(AdvertisementPlacementId.DbUpdate);
    }

    /**
     * Delivered on the main thread, so the handler and view calls below run there; events from
     * other sender item types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(Event event) {
        if (!event.equalSenderItemType(SenderItemType.UpdateSecurityDatabase)) {
            return;
        }

        switch (event.type) {
            case OnUiUpdate: {
                postAction(new DbUpdateDelayedRunnable(this, 1));
                break;
            }
            case SecurityUpdateStepFinished: {
                final int type = event.params.getInt(ParamKey.SecurityIsNewUpdateType, 0);

                // For type 0, result 0 queues kind 1 (failure text), result 1 queues kind 0 (last
                // update summary), and any other result updates the step and shows the updating
                // text at once without queueing.
                if (type == 0) {
                    final int result = event.params.getInt(ParamKey.SecurityIsNewUpdateResult);
                    switch (result) {
                        case 0: {
                            postAction(new DbUpdateResultRunnable(this, type, result, 1));
                            break;
                        }
                        case 1: {
                            postAction(new DbUpdateResultRunnable(this, type, result, 0));
                            break;
                        }
                        default: {
                            showUpdateStep(type, result);
                            contentText.setText(getContext().getString(R.string.anti_virus_dialog_db_update_content_updating));
                            break;
                        }
                    }
                } else if (type == 1) {
                    final int result = event.params.getInt(ParamKey.AntiVirusUpdateResult);
                    // Arguments go in as (result, type); kind 2 swaps them back when it calls
                    // showUpdateStep.
                    postAction(new DbUpdateResultRunnable(this, result, type, 2));
                }
                break;
            }

            case SecurityUpdateFinish: {
                postAction(new MultiDispatchRunnable(1, this, event));
                break;
            }

            // A new update resets the queue, the deadline and pending timers, so the next result
            // starts a fresh 3 second wait.
            case SecurityUpdateBegin: {
                pendingActions.clear();
                deadline = 0L;
                handler.removeCallbacksAndMessages(null);
                progressBar.setVisibility(View.VISIBLE);
                positiveButton.setEnabled(false);
                contentText.setText(getContext().getString(R.string.anti_virus_dialog_db_update_content_prepare));
                break;
            }
        }
    }

    public final void runPendingActions() {
        if (!pendingActions.isEmpty()) {
            long now = SystemClock.elapsedRealtime();
            // Time left until 500 ms after binding; for example, bound at 10000 and called at
            // 10200 gives 300, so the check repeats at 10500.
            long l = startTime + 500L - now;
            if (l > 0L) {
                handler.postDelayed(delayedUpdateRunnable, l);
            } else if (adLayout.getChildCount() > 0 || adLayout.getVisibility() == View.GONE || now >= deadline) {
                for (Runnable action : pendingActions) {
                    action.run();
                }
                pendingActions.clear();
            }
        }
    }

    public final void postAction(Runnable action) {
        pendingActions.add(action);
        // Only the first post after a reset arms the deadline: posting at 10200 sets it to 13200
        // and schedules a retry then. The deadline stays set after the queue runs, so later posts
        // get no new 3 second wait.
        if (deadline == 0L) {
            long now = SystemClock.elapsedRealtime();
            deadline = now + 3000L;
            handler.postDelayed(delayedUpdateRunnable, 3000L);
        }
        runPendingActions();
    }

    public final void showUpdateStep(int type, int result) {
        final DbUpdateStatusText statusConverter = new DbUpdateStatusText(type);
        final Pair pair = statusConverter.get(getContext(), result);

        updateInfoText.setText((CharSequence) pair.first);
        updateSubText.setText((CharSequence) pair.second);
    }

    public final void showLastUpdateInfo() {
        PublicBoard board = PublicBoard.INSTANCE;
        int lastUpdateDBCount = board.read(BoardKey.LastUpdateDBCount, 0);
        String list = board.read(BoardKey.LastUpdateDBList, "");
        // A stored count above 0 fills the update info string with the stored database list and
        // count; otherwise the failure text is shown.
        if (lastUpdateDBCount > 0) {
            list = getContext().getString(R.string.anti_virus_dialog_db_update_info, list, lastUpdateDBCount);
            contentText.setText(list);
        } else {
            contentText.setText(R.string.anti_virus_dialog_db_update_content_fail);
        }
    }

}
