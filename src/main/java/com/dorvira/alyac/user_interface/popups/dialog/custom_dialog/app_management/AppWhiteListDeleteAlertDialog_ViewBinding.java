/*
 * Binds the white list alert's icon image view and label text view to views found in its window.
 * Unbind releases both and then the base bindings. Fields added to the dialog need a lookup here
 * and a clearing line in unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app_management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AppWhiteListDeleteAlertDialog_ViewBinding extends CustomDialog_ViewBinding {
	public AppWhiteListDeleteAlertDialog target;

	@UiThread
	public AppWhiteListDeleteAlertDialog_ViewBinding(AppWhiteListDeleteAlertDialog target) {
		// The decor view is the lookup root, so the dialog's content view must be set first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AppWhiteListDeleteAlertDialog_ViewBinding(AppWhiteListDeleteAlertDialog target,
			View source) {
		super(target, source);

		this.target = target;
		
		target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mIconImageView'", ImageView.class);

		target.mAppLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'mAppLabelTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		AppWhiteListDeleteAlertDialog target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mIconImageView = null;
		target.mAppLabelTextView = null;

		super.unbind();
	}
}
