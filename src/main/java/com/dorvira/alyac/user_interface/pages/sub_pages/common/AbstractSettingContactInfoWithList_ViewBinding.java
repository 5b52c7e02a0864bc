/*
 * Binds the page's search box and contact list into the fragment's fields, and releases them on
 * unbind. ButterKnife.bind runs it from onCreateView; unbind nulls both fields so the fragment no
 * longer holds the views.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AbstractSettingContactInfoWithList_ViewBinding implements Unbinder {
    public AbstractSettingContactInfoWithList target;

    @UiThread
    public AbstractSettingContactInfoWithList_ViewBinding(AbstractSettingContactInfoWithList target, View source) {
        this.target = target;
        // Both views must exist in the inflated layout; otherwise the lookup throws, naming the
        // field.
        target.mEditTextKeyword = Utils.findRequiredViewAsType(source, R.id.edit_text_keyword, "field 'mEditTextKeyword'", SearchView.class);
        target.mRecyclerViewContact = Utils.findRequiredViewAsType(source, R.id.recycler_view_contacts, "field 'mRecyclerViewContact'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractSettingContactInfoWithList target = this.target;
        // Calling unbind a second time throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEditTextKeyword = null;
            target.mRecyclerViewContact = null;
        }
    }
}
