/*
 * Back handling for ProgressActivity. The fragment in the body container first gets a chance to
 * consume the press. Otherwise a running or paused background task is cancelled, and going back
 * continues unless that task had detected an issue; in that case the fragment's progress is
 * cancelled and the press ends there. When back continues, a SolvingFragment takes over through
 * BackPressRefreshRunnable. Any other fragment leads to a page refresh and the press being
 * replayed to the dispatcher with this callback disabled.
 */
package app.navigation;

import android.util.Pair;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.home.SelectedPageTracker;
import app.log.Logger2;
import issue.IssueStatus;
import issue.IssueCompletionState;
import app.progress.BaseProgressFragment;
import app.progress.BaseScreenFragment;
import app.progress.SolvingFragment;
import app.task3.BackgroundTask;
import app.task3.TaskState;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;

public final class ProgressBackPressedCallback extends OnBackPressedCallback {
    public ProgressBackPressedCallback(ProgressActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        ProgressActivity progressActivity = this.activity;
        Fragment findFragmentById = progressActivity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
        if (findFragmentById instanceof BaseProgressFragment) {
            // A true return means the fragment handled back itself, so nothing else happens.
            if (((BaseProgressFragment) findFragmentById).fragmentOnBackPressed()) {
                return;
            }
        }
        if ((findFragmentById instanceof BaseScreenFragment) && ((BaseScreenFragment) findFragmentById).fragmentOnBackPressed()) {
            return;
        }
        String progressFragmentTag = ProgressActivity.PROGRESS_FRAGMENT;
        // Cancels a running or paused background task of the current progress fragment.
        // first: a task was cancelled; second: going back may continue afterwards.
        Fragment currentFragment = progressActivity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
        Pair<Boolean, Boolean> cancelResult;
        if (!(currentFragment instanceof BaseProgressFragment)) {
            cancelResult = Pair.create(Boolean.FALSE, Boolean.FALSE);
        } else {
            BaseProgressFragment progressFragment = (BaseProgressFragment) currentFragment;
            IssueCompletionState progressManageable = progressFragment.getProgressManageable();
            if (progressManageable.getBackgroundModuleTask() == null) {
                cancelResult = Pair.create(Boolean.FALSE, Boolean.FALSE);
            } else {
                BackgroundTask backgroundModuleTask = progressManageable.getBackgroundModuleTask();
                if (backgroundModuleTask.getState() != TaskState.Running
                        && backgroundModuleTask.getState() != TaskState.Paused) {
                    cancelResult = Pair.create(Boolean.FALSE, Boolean.FALSE);
                } else {
                    backgroundModuleTask.cancel(false);
                    if (progressManageable instanceof IssueStatus
                            && ((IssueStatus) progressManageable).isIssueDetected()) {
                        progressFragment.cancelProgress();
                        cancelResult = Pair.create(Boolean.TRUE, Boolean.FALSE);
                    } else {
                        cancelResult = Pair.create(Boolean.TRUE, Boolean.TRUE);
                    }
                }
            }
        }
        // Back continues when nothing was cancelled (false, false) or when a task was cancelled
        // without a detected issue (true, true). Only (true, false) stops here.
        if (!cancelResult.first || cancelResult.second) {
            if (findFragmentById instanceof SolvingFragment) {
                ((SolvingFragment) findFragmentById).interceptBackPressed(new BackPressRefreshRunnable(this));
                return;
            }
            SelectedPageTracker.INSTANCE.refreshPage();
            try {
                // Disabled first, so the dispatcher hands back to the next handler instead of
                // calling this one again. It is enabled again afterwards.
                setEnabled(false);
                progressActivity.getOnBackPressedDispatcher().onBackPressed();
            } catch (IllegalStateException e) {
                // An IllegalStateException from the dispatch is logged instead of thrown, and the
                // finally block re-enables the callback in every case.
                Logger2.exception(e);
            } finally {
                setEnabled(true);
            }
        }
    }

    public final ProgressActivity activity;
}
