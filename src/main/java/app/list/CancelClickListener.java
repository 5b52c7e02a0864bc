/*
 * Handles a cancel tap for a ValreLixOverlay. It asks the overlay's manager to click the cancel
 * button, then posts a ProgressWindowTask on the tapped view to run after 500 ms.
 */
package app.list;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final int caseId;
    public final ValreLixOverlay overlay;

    public CancelClickListener(ValreLixOverlay valreLixOverlay, int i) {
        this.caseId = i;
        this.overlay = valreLixOverlay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId 0 builds the task with 1, and every other caseId, not only 1, builds it with 2.
        switch (this.caseId) {
            case 0:
                ValreLixOverlay valreLixOverlay = this.overlay;
                valreLixOverlay.valreLixManager.clickCancelButton();
                view.postDelayed(new ProgressWindowTask(valreLixOverlay, 1), 500L);
                break;
            default:
                ValreLixOverlay valreLixOverlay2 = this.overlay;
                valreLixOverlay2.valreLixManager.clickCancelButton();
                view.postDelayed(new ProgressWindowTask(valreLixOverlay2, 2), 500L);
                break;
        }
    }
}
