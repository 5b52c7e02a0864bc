/*
 * Assigns mTextView of TestEnumNamesFragment from the inflated layout, throwing if the view is
 * missing or has another type. unbind nulls the field and throws if called twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TestEnumNamesFragment_ViewBinding implements Unbinder {
    
    public TestEnumNamesFragment target;
    
    public TestEnumNamesFragment_ViewBinding(TestEnumNamesFragment target, View source) {
        this.target = target;
        
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TextView.class);
    }
    
    @Override
    public void unbind() {
        TestEnumNamesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTextView = null;
    }
}
