package appevaluation;

/**
 * A page that may ask the user to rate the app.
 */
public interface AppEvaluationHost {
    void showAppEvaluationDialog();
}
