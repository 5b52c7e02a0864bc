/*
 * Connects a MyMenuItem row holder to its layout. The constructor finds the title TextView by id
 * and stores it on the holder, and unbind clears that reference.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class MyMenuItem$ViewHolder_ViewBinding implements Unbinder {
    public MyMenuItem.ViewHolder target;

    public MyMenuItem$ViewHolder_ViewBinding(MyMenuItem.ViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field \'textView\'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMenuItem.ViewHolder target = this.target;
        // Because the first call sets target to null, a second unbind throws instead of clearing
        // the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
