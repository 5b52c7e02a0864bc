/*
 * Runnable that shows the app evaluation dialog through GuidePromptHelper when run.
 */
package antivirus.danger;

import app.notify.GuidePromptHelper;

public final class AppEvaluationRunnable implements Runnable {

    @Override
    public void run() {
        GuidePromptHelper.showAppEvaluationDialog();
    }
}
