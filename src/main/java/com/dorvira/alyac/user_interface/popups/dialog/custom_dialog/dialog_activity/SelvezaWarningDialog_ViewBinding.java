/*
 * Connects SelvezaWarningDialog's own views to its fields after the base binding has handled the
 * shared dialog views. It sends taps on the dialog body to onClickDetailView through
 * SmishingDetailClickListener.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

/**
 * Binds the views of SelvezaWarningDialog to its fields. unbind clears them again.
 */
public class SelvezaWarningDialog_ViewBinding extends CustomDialog_ViewBinding {
    /**
     * Set in the constructor and set to null by unbind, so a second unbind finds null and throws.
     */
    public SelvezaWarningDialog target;

    /**
     * Kept so unbind can remove its click listener after the lookups are done.
     */
    public View detailButtonView;

    @UiThread
    public SelvezaWarningDialog_ViewBinding(SelvezaWarningDialog target) {
        // The window's decor view holds the whole dialog layout, so every id is searched there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelvezaWarningDialog_ViewBinding(final SelvezaWarningDialog target, View container) {
        // The base class binds the shared dialog views before the subclass fields are filled.
        super(target, container);
        this.target = target;

        // Each required lookup throws if the id is missing or has another view type, and the
        // quoted text names the field in that error.
        target.mImageIcon = Utils.findRequiredViewAsType(container, R.id.image_view_warning_icon, "field 'mImageIcon'", ShapedBackgroundIconView.class);
        target.mTopMessage = Utils.findRequiredViewAsType(container, R.id.text_view_message, "field 'mTopMessage'", TypefaceTextView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(container, R.id.text_view_message_sub, "field 'mPhoneNumber'", TypefaceTextView.class);
        target.mTextViewTime = Utils.findRequiredViewAsType(container, R.id.text_view_time, "field 'mTextViewTime'", TypefaceTextView.class);
        target.mTextViewContent = Utils.findRequiredViewAsType(container, R.id.text_view_content, "field 'mTextViewContent'", TypefaceTextView.class);
        detailButtonView = Utils.findRequiredView(container, R.id.linear_layout_dialog, "method 'onClickDetailView'");
        detailButtonView.setOnClickListener(new SmishingDetailClickListener(target));
    }

    @Override
    public void unbind() {
        SelvezaWarningDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind fails fast instead of running twice.
        this.target = null;

        target.mImageIcon = null;
        target.mTopMessage = null;
        target.mPhoneNumber = null;
        target.mTextViewTime = null;
        target.mTextViewContent = null;

        detailButtonView.setOnClickListener(null);
        detailButtonView = null;

        // The base bindings are released last, after this class's own fields and listener.
        super.unbind();
    }
}
