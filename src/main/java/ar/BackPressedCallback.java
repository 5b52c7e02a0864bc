package ar;

import androidx.activity.OnBackPressedCallback;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.LoginPageActivity;

import app.navigation.BasePageFragment;

/**
 * Back handling of LoginPageActivity: the current login page first, then the fragment back stack,
 * then the dispatcher's default, which finishes the activity.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final LoginPageActivity activity;

    public BackPressedCallback(LoginPageActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.getSupportFragmentManager().findFragmentById(R.id.layout_body) instanceof BasePageFragment) {
            BasePageFragment currentFragment = (BasePageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_body);
            if (currentFragment.handleBackPressed(activity)) {
                return;
            }
        }

        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
