/*
 * Connects the icon and the first info text of a battery page bottom item holder, and makes the
 * item's body view clickable. The body view is kept in `bodyView` so `unbind` can remove its click
 * listener later. The target's fields are cleared on unbind, and a second unbind throws.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BatteryPageBottomLayoutBinder$ViewHolder_ViewBinding implements Unbinder {

    public BatteryPageBottomLayoutBinder.ViewHolder target;

    public View bodyView;

    @UiThread
    public BatteryPageBottomLayoutBinder$ViewHolder_ViewBinding(final BatteryPageBottomLayoutBinder.ViewHolder target, View view) {
        this.target = target;

        View view1;
        target.iconImageView = Utils.findRequiredViewAsType(view, R.id.image_view_battery_page_bottom_item_icon, "field 'iconImageView'", ImageView.class);
        target.infoTextView1 = Utils.findRequiredViewAsType(view, R.id.text_view_battery_page_bottom_item_info_1, "field 'infoTextView1'", TextView.class);
        // The body is looked up only to attach a click listener; it has no matching field on the
        // holder.
        view1 = Utils.findRequiredView(view, R.id.linear_layout_battery_page_bottom_item_body, "method 'onClickItem'");
        bodyView = view1;
        // The listener is built around `target`, so until `unbind` the body view holds a reference
        // to the holder.
        view1.setOnClickListener(new BlockTypeAction(target));
    }

    /**
     * A subclass that overrides `unbind` must call this method too, or the body listener stays
     * attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        BatteryPageBottomLayoutBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.infoTextView1 = null;

        // The listener is removed through the binding's own `bodyView` reference, because the
        // holder has no field for the body view.
        bodyView.setOnClickListener(null);
        bodyView = null;
    }
}
