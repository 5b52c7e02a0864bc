/*
 * Binds WifiWarningDialog's four display views and its btn_more button to the dialog's fields,
 * attaches the button's click listener, and undoes both on unbind. The one-argument constructor
 * uses the dialog window's decor view as the root for the lookups. The two-argument constructor
 * lets the base binding run first and then fills this class's fields. unbind may run only once
 * after construction.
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

public class WifiWarningDialog_ViewBinding extends CustomDialog_ViewBinding {
    /**
     * Non-null from construction until unbind. Null means the bindings are already cleared.
     */
    public WifiWarningDialog target;

    /**
     * Kept only so that unbind can detach the click listener set in the constructor.
     */
    public View viewBtnMore;

    @UiThread
    public WifiWarningDialog_ViewBinding(WifiWarningDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiWarningDialog_ViewBinding(final WifiWarningDialog target, View source) {
        super(target, source);

        this.target = target;

        target.mTopMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTopMessage'", TextView.class);
        target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'mTextViewContent'", TextView.class);
        target.mTextViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'mTextViewAppName'", TextView.class);
        target.mAppIconImageView = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mAppIconImageView'", ImageView.class);
        // Looked up untyped first so the same View can be cast into mBtnMore and also stored for
        // unbind. A missing btn_more throws during binding.
        View view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onClickMore'");
        target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
        viewBtnMore = view;
        view.setOnClickListener(new DialogMoreClickListener(target));
    }

    @Override
    public void unbind() {
        WifiWarningDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind fails the check above and throws.
        this.target = null;

        target.mTopMessage = null;
        target.mTextViewContent = null;
        target.mTextViewAppName = null;
        target.mAppIconImageView = null;
        target.mBtnMore = null;

        viewBtnMore.setOnClickListener(null);
        viewBtnMore = null;

        // Base fields are released last, after this class's own.
        super.unbind();
    }
}
