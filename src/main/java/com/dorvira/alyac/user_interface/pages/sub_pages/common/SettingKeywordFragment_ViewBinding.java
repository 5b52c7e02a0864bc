/*
 * Fills the keyword page's edit field and top text view from the inflated layout. A lookup throws
 * if an id is missing. `unbind` nulls both fields so the fragment stops holding the views. Because
 * `target` is cleared first, a second `unbind` throws instead of repeating.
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

public class SettingKeywordFragment_ViewBinding implements Unbinder {
    public SettingKeywordFragment target;

    @UiThread
    public SettingKeywordFragment_ViewBinding(SettingKeywordFragment target, View source) {
        this.target = target;

        target.mEditTextKeyword = Utils.findRequiredViewAsType(source, R.id.edit_text_keyword, "field 'mEditTextKeyword'", EditText.class);
        target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.text_view_top, "field 'mTopTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingKeywordFragment target = this.target;
        // Fails on a second call, since the first one already set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextKeyword = null;
        target.mTopTextView = null;
    }
}
