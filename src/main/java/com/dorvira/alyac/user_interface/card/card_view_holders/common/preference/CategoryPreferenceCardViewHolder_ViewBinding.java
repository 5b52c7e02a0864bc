/*
 * Fills the holder's title and body fields from the item view and clears them again on unbind. A
 * missing id or a view of the wrong type makes findRequiredViewAsType fail with the quoted field
 * name. Unbinding is allowed once.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class CategoryPreferenceCardViewHolder_ViewBinding implements Unbinder {
    public CategoryPreferenceCardViewHolder target;

    @UiThread
    public CategoryPreferenceCardViewHolder_ViewBinding(CategoryPreferenceCardViewHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.relative_layout_body, "field 'mBody'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryPreferenceCardViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind fails here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBody = null;
    }
}
