/*
 * Binds the four views of one contact row into the row's view holder fields, and clears them again
 * on unbind. The constructor looks up each view by id in the row's root view and casts it to the
 * field's type. Unbind is meant to run once; after it, the holder's view fields are null.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class AbstractSettingContactInfoWithList$ContactInfoItem$ViewHolder_ViewBinding implements Unbinder {
    public AbstractSettingContactInfoWithList.ContactInfoItem.ViewHolder target;

    @UiThread
    public AbstractSettingContactInfoWithList$ContactInfoItem$ViewHolder_ViewBinding(AbstractSettingContactInfoWithList.ContactInfoItem.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has another type.
        target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'textViewNumber'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
        target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'imageViewIcon'", ImageView.class);
        target.imageViewCheck = Utils.findRequiredViewAsType(source, R.id.image_view_check, "field 'imageViewCheck'", CheckableImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractSettingContactInfoWithList.ContactInfoItem.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textViewNumber = null;
            target.textViewDate = null;
            target.imageViewIcon = null;
            target.imageViewCheck = null;
        }
    }
}
