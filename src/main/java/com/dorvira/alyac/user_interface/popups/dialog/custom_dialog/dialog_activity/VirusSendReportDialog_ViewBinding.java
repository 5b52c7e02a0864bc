/*
 * Connects VirusSendReportDialog's views to its fields after the base binding has handled the
 * shared dialog views. It also wires two clicks: the loading overlay forwards to onLockView
 * through LoadContainerClickListener, and the policy text forwards to onShowPolicy through
 * PolicyShowClickListener. unbind clears the fields and listeners in reverse and throws if called
 * a second time.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class VirusSendReportDialog_ViewBinding extends CustomDialog_ViewBinding {
    /**
     * Set to null by unbind to mark the bindings as cleared, so a second unbind throws.
     */
    public VirusSendReportDialog target;

    /**
     * The same view object as target.mLoadContainer, kept here so unbind can detach its listener
     * after the dialog's field is cleared.
     */
    public View loadContainerView;
    public View policyTextView;

    @UiThread
    public VirusSendReportDialog_ViewBinding(VirusSendReportDialog target) {
        // Searches the window's decor view, which holds the whole dialog layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirusSendReportDialog_ViewBinding(final VirusSendReportDialog target, View container) {
        super(target, container);
        this.target = target;

        target.mImageIcon = Utils.findRequiredViewAsType(container, R.id.image_view_icon, "field 'mImageIcon'", ImageView.class);
        target.mTextTargetName = Utils.findRequiredViewAsType(container, R.id.text_view_target_name, "field 'mTextTargetName'", TypefaceTextView.class);
        target.mTextMalName = Utils.findRequiredViewAsType(container, R.id.text_view_virus_name, "field 'mTextMalName'", TypefaceTextView.class);
        target.mUserComment = Utils.findRequiredViewAsType(container, R.id.edit_text_user_comment, "field 'mUserComment'", EditText.class);
        target.mPolicyCheckBox = Utils.findRequiredViewAsType(container, R.id.check_box_policy, "field 'mPolicyCheckBox'", CheckableImageView.class);
        target.mLoadingProgress = Utils.findRequiredViewAsType(container, R.id.progress_bar_loading, "field 'mLoadingProgress'", ProgressBar.class);
        // One lookup serves both the field and the click method, so the error text names both.
        target.mLoadContainer = Utils.findRequiredView(container, R.id.loading_frame_container, "field 'mLoadContainer' and method 'onLockView'");
        loadContainerView = target.mLoadContainer;
        loadContainerView.setOnClickListener(new LoadContainerClickListener(target));
        // The policy text gets only a click listener and no field in the dialog.
        policyTextView = Utils.findRequiredView(container, R.id.text_view_policy_show, "method 'onShowPolicy'");
        policyTextView.setOnClickListener(new PolicyShowClickListener(target));
    }

    @Override
    public void unbind() {
        VirusSendReportDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageIcon = null;
        target.mTextTargetName = null;
        target.mTextMalName = null;
        target.mUserComment = null;
        target.mPolicyCheckBox = null;
        target.mLoadingProgress = null;
        target.mLoadContainer = null;

        // Both listeners were built with the dialog, and removing them means the views no longer
        // refer to it through them.
        loadContainerView.setOnClickListener(null);
        loadContainerView = null;
        policyTextView.setOnClickListener(null);
        policyTextView = null;

        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
