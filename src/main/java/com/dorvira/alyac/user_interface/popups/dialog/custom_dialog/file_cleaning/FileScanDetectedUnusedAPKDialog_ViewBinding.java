/*
 * Binds FileScanDetectedUnusedAPKDialog's icon and five text views after the base dialog binding.
 * unbind clears them before the base fields. The one-argument constructor roots the lookups at the
 * dialog window's decor view, so the dialog's layout must already be set.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class FileScanDetectedUnusedAPKDialog_ViewBinding extends CustomDialog_ViewBinding {
    /**
     * Holds the dialog until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    public FileScanDetectedUnusedAPKDialog target;

    @UiThread
    public FileScanDetectedUnusedAPKDialog_ViewBinding(FileScanDetectedUnusedAPKDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileScanDetectedUnusedAPKDialog_ViewBinding(FileScanDetectedUnusedAPKDialog target, View source) {
        super(target, source);

        this.target = target;

        // Every lookup here is required. A missing id or a view of a different class throws during
        // construction.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIcon'", ShapedBackgroundIconView.class);
        target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.text_view_info_title, "field 'mInfoTitle'", TypefaceTextView.class);
        target.mInfoSize = Utils.findRequiredViewAsType(source, R.id.text_view_info_size, "field 'mInfoSize'", TypefaceTextView.class);
        target.mInfoInstalled = Utils.findRequiredViewAsType(source, R.id.text_view_info_installed, "field 'mInfoInstalled'", TypefaceTextView.class);
        target.mAPKFileName = Utils.findRequiredViewAsType(source, R.id.text_view_apk_name, "field 'mAPKFileName'", TypefaceTextView.class);
        target.mAPKFilePath = Utils.findRequiredViewAsType(source, R.id.text_view_apk_path, "field 'mAPKFilePath'", TypefaceTextView.class);
    }

    @Override
    public void unbind() {
        FileScanDetectedUnusedAPKDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above rejects any later call.
        this.target = null;

        target.mIcon = null;
        target.mInfoTitle = null;
        target.mInfoSize = null;
        target.mInfoInstalled = null;
        target.mAPKFileName = null;
        target.mAPKFilePath = null;

        // Base fields are released last.
        super.unbind();
    }
}
