/*
 * Wires a list row's ViewHolder to its layout. The constructor finds the image and text views by
 * id and assigns them to the holder's icon and text fields. unbind clears the target reference
 * before nulling those fields, so a second call throws.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SelectListDialog$ListItem$ViewHolder_ViewBinding implements Unbinder {
    public SelectListDialog.ListItem.ViewHolder target;

    @UiThread
    public SelectListDialog$ListItem$ViewHolder_ViewBinding(SelectListDialog.ListItem.ViewHolder target, View source) {
        this.target = target;


        // This throws, naming the field, if the row layout lacks this id or holds a different view
        // type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'icon'", ImageView.class);


        target.text = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectListDialog.ListItem.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.icon = null;

            target.text = null;

        }
    }
}
