/*
 * Binds DangerDownloadDialog's views by id into its fields on top of the base dialog bindings, and
 * routes clicks on the more button to MoreButtonClickListener. unbind clears those fields, removes
 * the listener and then clears the base bindings, after which the binding is spent.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

import listeners.MoreButtonClickListener;

public class DangerDownloadDialog_ViewBinding extends CustomDialog_ViewBinding {
    public DangerDownloadDialog target;

    public View btnMoreView;

    @UiThread
    public DangerDownloadDialog_ViewBinding(DangerDownloadDialog target) {
        // With no root given, views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DangerDownloadDialog_ViewBinding(final DangerDownloadDialog target, View source) {
        // The base class binds the shared dialog views first, so the subclass fields are filled
        // afterwards.
        super(target, source);

        this.target = target;

        target.mTopMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTopMessage'", TextView.class);
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mAppIcon'", ImageView.class);
        target.mAppLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'mAppLabelTextView'", TextView.class);
        target.mVirusName = Utils.findRequiredViewAsType(source, R.id.text_view_virus_name, "field 'mVirusName'", TextView.class);
        target.mVirusDesc = Utils.findRequiredViewAsType(source, R.id.text_view_virus_desc, "field 'mVirusDesc'", TextView.class);
        // The view is kept in btnMoreView so that unbind can remove its click listener after the
        // field on the dialog is cleared.
        View view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onClickMore'");
        target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
        btnMoreView = view;
        view.setOnClickListener(new MoreButtonClickListener(target));
    }

    @Override
    public void unbind() {
        DangerDownloadDialog target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopMessage = null;
        target.mAppIcon = null;
        target.mAppLabelTextView = null;
        target.mVirusName = null;
        target.mVirusDesc = null;
        target.mBtnMore = null;

        btnMoreView.setOnClickListener(null);
        btnMoreView = null;

        // Base bindings are released last, after this class's fields and listener.
        super.unbind();
    }
}
