/*
 * Fills the prefix page's top text view and edit field from the inflated layout. The edit field
 * comes from the `edit_text_keyword` id. Each lookup throws when its id is missing. `unbind` nulls
 * both fields so the fragment stops holding the views. Because `target` is cleared first, a second
 * call throws instead of repeating.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SettingPhoneNumberPrefixFragment_ViewBinding implements Unbinder {
    public SettingPhoneNumberPrefixFragment target;

    @UiThread
    public SettingPhoneNumberPrefixFragment_ViewBinding(SettingPhoneNumberPrefixFragment target, View source) {
        this.target = target;

        target.mTextViewTop = Utils.findRequiredViewAsType(source, R.id.text_view_top, "field 'mTextViewTop'", TextView.class);
        target.mEditTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_keyword, "field 'mEditTextPhoneNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPhoneNumberPrefixFragment target = this.target;
        // A second `unbind` throws, since the first one set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTop = null;
        target.mEditTextPhoneNumber = null;
    }
}
