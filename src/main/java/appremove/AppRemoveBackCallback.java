package appremove;

import androidx.activity.OnBackPressedCallback;

import com.dorvira.alyac.app_manage.module.uninstall.AppRemoveActivity;

/**
 * Back on the remove screen ends the flow: the activity returns what was removed so far.
 */
public final class AppRemoveBackCallback extends OnBackPressedCallback {
    public final AppRemoveActivity activity;

    public AppRemoveBackCallback(AppRemoveActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.appRemoverFinish();
    }
}
