/*
 * Runs one of two deferred actions on a view, chosen by kind: 0 requests the window insets again,
 * and any other value shows the soft keyboard for that view.
 */
package vallavik;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewTaskRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        switch (this.kind) {
            case 0:
                VallaVikContainerFragment.Companion companion = VallaVikContainerFragment.Companion;
                ViewCompat.requestApplyInsets(view);
                return;
            default:
                // The input method service comes from the view's own context; flag 0 asks for the
                // keyboard with no extra show flags.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                inputMethodManager.showSoftInput(view, 0);
                return;
        }
    }
}
