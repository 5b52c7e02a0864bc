/*
 * Shows the detail of one app in logo mode, backed by a NewPackModel fragment it observes. The
 * first creation fills the model from the "app_data" extra; later creations only pick the model up
 * again. When the model reports "refresh_AppExMap", it sets result 1111, which
 * AYNewPackDialogActivity answers by reloading its own model. On resume it closes if the package
 * is no longer installed.
 */
package com.dorvira.alyac.ui.prog;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorvira.alyac.engine.prog.AppInfoDetail;
import com.dorvira.alyac.ui.helper.TabLogoActivity;

import java.util.Observable;
import java.util.Observer;

public class AYNewPackDetailActivity extends TabLogoActivity implements Observer {
    public NewPackModel model;

    @Override protected final void onBackAction() {
        finish();
    }

    /**
     * Copies the dialog-origin flag into the fragment's argument bundle; an absent extra yields
     * false.
     */
    public final void showDetailFragment() {
        Bundle data = new Bundle();
        try {
            boolean blackApp = this.getIntent().getBooleanExtra("FROM_BLACK_APP_DETACTED_DIALOG", false);
            data.putBoolean("ARGUMENT_FORM_BLACK_APP_DETACT", blackApp);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        NewPackDetailFragment tabFragment = new NewPackDetailFragment();
        tabFragment.e(data);
        setTabFragment(tabFragment);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        logoMode = true;
        super.onCreate(savedInstanceState);

        // The model is fetched on every creation, so after recreation the field refers to the
        // current model fragment. Its app info is only set the first time.
        setFragment(NewPackModel.class);
        model = (NewPackModel)getModelFragment();
        if ( savedInstanceState == null ) {
            model.setAppInfo((AppInfoDetail)getIntent().getParcelableExtra("app_data"));

            e().a().a(new NewPackPreFragment(), "AYNewPackDetailPreFragment").b();
        }
        // Registered on every create, recreation included, as onDestroy unregisters it.
        model.registerObserver((Observer)this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        if ( model != null )
            model.unregisterObserver(this);
    }

    @Override protected void onResume() {
        super.onResume();

        // Closes the screen when the app was removed while this screen was in the background.
        if ( !isPackageInstalled() ) {
            finish();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Result code 1111 makes the calling dialog activity reload its model.
        if ( data instanceof String && "refresh_AppExMap".equals((String)data) )
            setResult(1111);
    }

    private boolean isPackageInstalled() {
        try {
            // Throws NameNotFoundException when the package is absent; the model must already hold
            // app info.
            getPackageManager().getPackageGids(model.getAppInfo().getPackageName());
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
