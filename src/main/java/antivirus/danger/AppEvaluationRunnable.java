package antivirus.danger;

import app.notify.ActionStarter3;

/**
 * Shows the app evaluation dialog when run.
 */
public final class AppEvaluationRunnable implements Runnable {

    @Override
    public void run() {
        ActionStarter3.showAppEvaluationDialog();
    }
}
