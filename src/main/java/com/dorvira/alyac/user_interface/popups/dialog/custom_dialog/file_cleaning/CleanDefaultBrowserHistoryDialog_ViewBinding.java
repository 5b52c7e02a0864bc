/*
 * Assigns CleanDefaultBrowserHistoryDialog's icon and count text fields from its layout and clears
 * them again on unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class CleanDefaultBrowserHistoryDialog_ViewBinding extends CustomDialog_ViewBinding {
    public CleanDefaultBrowserHistoryDialog target;

    @UiThread
    public CleanDefaultBrowserHistoryDialog_ViewBinding(CleanDefaultBrowserHistoryDialog target) {
        // With no explicit root, lookups run against the dialog window's decor view, so the
        // dialog's layout must already be in place for the required views to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanDefaultBrowserHistoryDialog_ViewBinding(CleanDefaultBrowserHistoryDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout and the field types must match.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIcon'", ShapedBackgroundIconView.class);
        target.mHistoryCountInfo = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'mHistoryCountInfo'", TypefaceTextView.class);
    }

    @Override
    public void unbind() {
        CleanDefaultBrowserHistoryDialog target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mHistoryCountInfo = null;

        super.unbind();
    }
}
