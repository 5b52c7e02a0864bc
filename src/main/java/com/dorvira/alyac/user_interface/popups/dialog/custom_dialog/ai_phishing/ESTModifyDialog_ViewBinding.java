/*
 * Extends the base dialog binding with the continue and cancel buttons. The constructor finds each
 * button by id, keeps it and sets a click listener built around the dialog. unbind removes both
 * listeners and references, then hands over to the base unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.ai_phishing;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;



public final class ESTModifyDialog_ViewBinding extends CustomDialog_ViewBinding {

	public ESTModifyDialog dialog;

	public View continueButton;

	public View cancelButton;

	@UiThread
	public ESTModifyDialog_ViewBinding(ESTModifyDialog dialog){

		// The window's decor view is used as the lookup root, so the dialog must already have a
		// window.
		this(dialog, dialog.getWindow().getDecorView());

	}

	@UiThread
	public ESTModifyDialog_ViewBinding(ESTModifyDialog dialog, View source){

		super(dialog, source);

		this.dialog = dialog;

		View view;

		view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
		this.continueButton = view;
		view.setOnClickListener(new ContinueClickListener(dialog));

		view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
		this.cancelButton = view;
		view.setOnClickListener(new CancelClickListener(dialog));

	}

	@Override
	public void unbind(){

		ESTModifyDialog dialog = this.dialog;

		if(dialog != null){

			this.dialog = null;

			this.continueButton.setOnClickListener(null);
			this.continueButton = null;

			this.cancelButton.setOnClickListener(null);
			this.cancelButton = null;
		}
		else {

			// A second unbind throws here and never reaches super.unbind().
			throw new IllegalStateException("Bindings already cleared.");

		}

		super.unbind();

	}

}
