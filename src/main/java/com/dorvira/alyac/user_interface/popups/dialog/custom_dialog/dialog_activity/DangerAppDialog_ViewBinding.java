/*
 * Binds DangerAppDialog's views from a source view, wires the more button, and clears both again
 * in unbind. The one-argument constructor uses the dialog window's decor view as the source, and
 * the superclass binds the shared dialog views before this class binds its own.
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

import sr.MoreButtonClickListener;

public class DangerAppDialog_ViewBinding extends CustomDialog_ViewBinding {
    public DangerAppDialog target;

    public View moreButtonView;

    @UiThread
    public DangerAppDialog_ViewBinding(DangerAppDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DangerAppDialog_ViewBinding(DangerAppDialog target, View source) {
        super(target, source);

        this.target = target;

        View view1;
        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all six views.
        target.mTopMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTopMessage'", TextView.class);
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mAppIcon'", ImageView.class);
        target.mAppLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'mAppLabelTextView'", TextView.class);
        target.mVirusName = Utils.findRequiredViewAsType(source, R.id.text_view_virus_name, "field 'mVirusName'", TextView.class);
        target.mVirusDesc = Utils.findRequiredViewAsType(source, R.id.text_view_virus_desc, "field 'mVirusDesc'", TextView.class);
        view1 = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onClickMore'");
        target.mBtnMore = Utils.castView(view1, R.id.btn_more, "field 'mBtnMore'", Button.class);
        moreButtonView = view1;
        // Clicks go to MoreButtonClickListener for the target; the view is kept so that unbind can
        // detach the listener.
        view1.setOnClickListener(new MoreButtonClickListener(target));
    }

    @Override
    public void unbind() {
        DangerAppDialog target = this.target;
        // unbind works only once: it clears target, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTopMessage = null;
        target.mAppIcon = null;
        target.mAppLabelTextView = null;
        target.mVirusName = null;
        target.mVirusDesc = null;
        target.mBtnMore = null;

        moreButtonView.setOnClickListener(null);
        moreButtonView = null;

        // This class clears its own references before the superclass unbinds the shared views.
        super.unbind();
    }
}
