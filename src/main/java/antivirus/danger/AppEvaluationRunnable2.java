/*
 * Runnable that shows the app evaluation prompt; the danger dialog posts it after a successful
 * clean.
 */
package antivirus.danger;

import app.notify.GuidePromptHelper;

public final class AppEvaluationRunnable2 implements Runnable{

    @Override
    public void run() {
        GuidePromptHelper.showAppEvaluationDialog();
    }
}
