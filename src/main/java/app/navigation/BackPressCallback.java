/*
 * Handles back presses for a SubPageActivity in three steps. The page in layout_body may consume
 * the press first. Otherwise the fragment back stack is popped, and only when the stack is empty
 * is the press passed on to the dispatcher.
 */
package app.navigation;

import androidx.activity.OnBackPressedCallback;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final SubPageActivity activity;

    public BackPressCallback(SubPageActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // The body fragment is cast to BasePageFragment, so only such pages may be placed in
        // layout_body.
        BasePageFragment currentFragment = ((BasePageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_body));
        if (currentFragment != null && currentFragment.handleBackPressed(activity)) {
            return;
        }

        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            // Disabling first stops the dispatcher from calling this callback again, so the
            // passed-on press reaches the next handler or the activity's default.
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
