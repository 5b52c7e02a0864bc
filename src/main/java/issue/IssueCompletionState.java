/*
 * Completion-state contract: a background task, progress-ignore check and layout mode.
 */
package issue;

import androidx.annotation.CheckResult;

import app.task3.BackgroundTask;

public interface IssueCompletionState {

    BackgroundTask getBackgroundModuleTask();

    @CheckResult
    boolean checkIgnoreProgress();

    void setCompleteLayoutMode(CompleteLayoutMode mode);

    CompleteLayoutMode getCompleteLayoutMode();

}
