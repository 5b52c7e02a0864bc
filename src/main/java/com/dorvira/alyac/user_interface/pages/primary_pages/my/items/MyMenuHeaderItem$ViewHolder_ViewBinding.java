/*
 * ButterKnife binding for MyMenuHeaderItem.ViewHolder that finds the title TextView and stores it
 * in the holder. unbind clears both references, and a second call throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class MyMenuHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    
    public MyMenuHeaderItem.ViewHolder target;

    public MyMenuHeaderItem$ViewHolder_ViewBinding(MyMenuHeaderItem.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Fails if the view has no TextView with this id.
        viewHolder.textView = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMenuHeaderItem.ViewHolder viewHolder = this.target;
        // A null target means bindings were already cleared.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.textView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
