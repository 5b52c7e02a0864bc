/*
 * Binds FileScanDetectedJunkCacheDialog's icon, two text views, progress view and junk list on top
 * of the base dialog binding, and clears them on unbind. The two-argument constructor accepts any
 * root view that holds these ids. The one-argument constructor uses the dialog window's decor
 * view.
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

public class FileScanDetectedJunkCacheDialog_ViewBinding extends CustomDialog_ViewBinding {
    public FileScanDetectedJunkCacheDialog target;

    @UiThread
    public FileScanDetectedJunkCacheDialog_ViewBinding(FileScanDetectedJunkCacheDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileScanDetectedJunkCacheDialog_ViewBinding(FileScanDetectedJunkCacheDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each typed lookup throws if the id is missing or the view's class does not match the
        // field.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIcon'", ShapedBackgroundIconView.class);
        target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.text_view_info_title, "field 'mInfoTitle'", TypefaceTextView.class);
        target.mInfoContent = Utils.findRequiredViewAsType(source, R.id.text_view_info_content, "field 'mInfoContent'", TypefaceTextView.class);
        // This lookup is untyped because the field is a plain View, so a view of any class with
        // this id is accepted.
        target.mLoadingView = Utils.findRequiredView(source, R.id.progress_bar_loading, "field 'mLoadingView'");
        target.mJunkLiRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_junk_list, "field 'mJunkLiRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FileScanDetectedJunkCacheDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into the IllegalStateException above.
        this.target = null;

        target.mIcon = null;
        target.mInfoTitle = null;
        target.mInfoContent = null;
        target.mLoadingView = null;
        target.mJunkLiRecyclerView = null;

        // Base fields are cleared after this class's own.
        super.unbind();
    }
}
