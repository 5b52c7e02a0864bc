/*
 * Contract for a component that can show the app evaluation dialog on request.
 */
package app.rating;

public interface AppEvaluationDialogHost {
	void showAppEvaluationDialog();
}
