/*
 * Forwards a tap on an app row's body to the item's listener. That listener must implement
 * AppListItemListener, or the cast throws ClassCastException.
 */
package app.appmanager;

import android.view.View;

import app.management.AppListItemListener;

public final class BodyClickListener implements View.OnClickListener {
    public final AppInfoItem item;

    public BodyClickListener(AppInfoItem appInfoItem) {
        this.item = appInfoItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppInfoItem appInfoItem = this.item;
        ((AppListItemListener) AppInfoItem.readListener(appInfoItem)).onClickBody(appInfoItem);
    }
}
