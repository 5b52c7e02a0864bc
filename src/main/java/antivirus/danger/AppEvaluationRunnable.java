package antivirus.danger;

import app.notify.RecommendationManager;

/**
 * Shows the app evaluation dialog when run.
 */
public final class AppEvaluationRunnable implements Runnable {

    @Override
    public void run() {
        RecommendationManager.showAppEvaluationDialog();
    }
}
