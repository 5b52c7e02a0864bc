/*
 * Binds the five views that FileScanDetectedDetailDialog fills in bindDialogData, after the base
 * dialog binding has taken its own views. unbind releases them before the base fields.
 * Construction and unbind must pair one to one, because unbind refuses to run twice.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class FileScanDetectedDetailDialog_ViewBinding extends CustomDialog_ViewBinding {
    public FileScanDetectedDetailDialog target;

    @UiThread
    public FileScanDetectedDetailDialog_ViewBinding(FileScanDetectedDetailDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's layout must be in place
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileScanDetectedDetailDialog_ViewBinding(FileScanDetectedDetailDialog target, View source) {
        // The base binding runs first so the base dialog's fields are bound before this class's
        // fields.
        super(target, source);

        this.target = target;

        // A missing id or a view of another class throws during construction instead of leaving a
        // null field.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIcon'", ShapedBackgroundIconView.class);
        target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.text_view_info_title, "field 'mInfoTitle'", TypefaceTextView.class);
        target.mInfoContent = Utils.findRequiredViewAsType(source, R.id.text_view_info_content, "field 'mInfoContent'", TypefaceTextView.class);
        target.mPathLabel = Utils.findRequiredViewAsType(source, R.id.text_view_detail_list, "field 'mPathLabel'", TypefaceTextView.class);
        target.mPathRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_path_list, "field 'mPathRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FileScanDetectedDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above.
        this.target = null;

        target.mIcon = null;
        target.mInfoTitle = null;
        target.mInfoContent = null;
        target.mPathLabel = null;
        // After these assignments the dialog holds none of the views bound here.
        target.mPathRecyclerView = null;

        super.unbind();
    }
}
