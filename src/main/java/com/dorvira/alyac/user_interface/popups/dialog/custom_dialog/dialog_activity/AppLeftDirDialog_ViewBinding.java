/*
 * Binds AppLeftDirDialog's message text, detail label and path list, and routes clicks on the
 * detail label to DetailListClickAction, while the parent binding class handles CustomDialog's own
 * views. unbind reverses this: it nulls the fields, detaches the listener, and then calls the
 * parent.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AppLeftDirDialog_ViewBinding extends CustomDialog_ViewBinding {
    public AppLeftDirDialog target;

    public View detailListView;

    @UiThread
    public AppLeftDirDialog_ViewBinding(AppLeftDirDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppLeftDirDialog_ViewBinding(final AppLeftDirDialog target, View source) {
        super(target, source);

        this.target = target;

        target.mInfo = Utils.findRequiredViewAsType(source, R.id.text_view_top_message, "field 'mInfo'", TypefaceTextView.class);
        View view;
        // One lookup serves both the field and the click handler, so its error text names both.
        view = Utils.findRequiredView(source, R.id.text_view_detail_list, "field 'mShowPathInfoView' and method 'onShowDetailList'");
        target.mShowPathInfoView = Utils.castView(view, R.id.text_view_detail_list, "field 'mShowPathInfoView'", TypefaceTextView.class);
        // Kept only so unbind can remove the click listener.
        detailListView = view;
        view.setOnClickListener(new DetailListClickAction(target));
        target.mPathRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_path_list, "field 'mPathRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AppLeftDirDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInfo = null;
        target.mShowPathInfoView = null;
        target.mPathRecyclerView = null;

        // The listener is removed after the fields are cleared, and super.unbind runs last so the
        // parent's views outlive this class's cleanup.
        detailListView.setOnClickListener(null);
        detailListView = null;

        super.unbind();
    }
}
