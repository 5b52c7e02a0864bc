/*
 * Forwards any click on the view it is attached to into the item's onButtonClick, which sends
 * analytics, runs the touch listener and stops the service.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;

final public class ButtonFloatingItemClickListener
        implements View.OnClickListener {
    public final ButtonFloatingItem item;

    public ButtonFloatingItemClickListener(final ButtonFloatingItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        this.item.onButtonClick();
    }
}
