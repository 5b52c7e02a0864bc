/*
 * Handles a tap on a default banner. It passes the item's context, the source tag FLOATING_ACTION
 * and the notification id to the notification's touch listener, then stops the service that hosts
 * the banner.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

final public class DefaultFloatingItemClickListener
        implements View.OnClickListener {
    public final DefaultFloatingItem item;

    public DefaultFloatingItemClickListener(final DefaultFloatingItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        DefaultFloatingItem.getNotificationInfo(this.item).getTouchListener()
                .onTouch(
                        this.item.mContext, "FLOATING_ACTION",
                        DefaultFloatingItem.getNotificationInfo(this.item).getNotificationId());
        this.item.mService.stopSelf();
    }
}
