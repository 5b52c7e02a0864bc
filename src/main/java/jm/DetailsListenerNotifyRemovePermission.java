package jm;

import android.view.View;

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.AppInformationMoreDetailsCardViewBinder;

import appmanager.AppManager;

/**
 * The execute button of the app details card: launches the most recently bound package.
 */
public final class DetailsListenerNotifyRemovePermission implements View.OnClickListener {
    public final AppInformationMoreDetailsCardViewBinder binder;

    public DetailsListenerNotifyRemovePermission(AppInformationMoreDetailsCardViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        AppManager.INSTANCE.launchApp(v.getContext(), binder.packageName);
    }
}
