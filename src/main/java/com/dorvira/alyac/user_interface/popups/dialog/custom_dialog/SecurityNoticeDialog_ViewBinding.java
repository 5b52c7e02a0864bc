/*
 * Adds the three notice views of SecurityNoticeDialog on top of the bindings
 * CustomDialog_ViewBinding makes. The one-argument constructor binds against the dialog window's
 * decor view. unbind clears this class's fields before delegating to the parent.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class SecurityNoticeDialog_ViewBinding extends CustomDialog_ViewBinding {
    
    public SecurityNoticeDialog target;
    
    public SecurityNoticeDialog_ViewBinding(SecurityNoticeDialog target) {
        // Needs the dialog's window and content to exist, since the views are looked up under its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }
    
    public SecurityNoticeDialog_ViewBinding(SecurityNoticeDialog target, View source) {
        // The parent binds its own fields first; this class then binds only the notice views.
        super(target, source);
        this.target = target;
        
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TypefaceTextView.class);
        target.mSummaryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummaryTextView'", TypefaceTextView.class);
        target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.image_view_warning_icon, "field 'mWarningIcon'", ShapedBackgroundIconView.class);
    }
    
    @Override
    public void unbind() {
        SecurityNoticeDialog target = this.target;
        // A second unbind throws here, before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTitleTextView = null;
        target.mSummaryTextView = null;
        target.mWarningIcon = null;
        
        // Called last, so the parent clears its bindings after this class's fields are already
        // null.
        super.unbind();
    }
}
