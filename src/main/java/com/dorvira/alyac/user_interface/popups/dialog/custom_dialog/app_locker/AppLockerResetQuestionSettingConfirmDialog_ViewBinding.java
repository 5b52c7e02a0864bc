/*
 * Binds the confirm dialog's question and answer text views to views in its window and clears them
 * again on unbind. Each field bound in the dialog class needs a matching lookup here and a
 * matching null assignment in unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app_locker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AppLockerResetQuestionSettingConfirmDialog_ViewBinding extends CustomDialog_ViewBinding {
	public AppLockerResetQuestionSettingConfirmDialog target;

	@UiThread
	public AppLockerResetQuestionSettingConfirmDialog_ViewBinding(
			AppLockerResetQuestionSettingConfirmDialog target) {
		// The decor view is the search root, so the dialog's content must already be set when this
		// binding is created.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AppLockerResetQuestionSettingConfirmDialog_ViewBinding(
			AppLockerResetQuestionSettingConfirmDialog target,
			View source) {
		super(target, source);

		this.target = target;
		
		// ButterKnife throws if the id is missing or has the wrong view type, naming the field
		// from the quoted description.
		target.mQuestionTextView = Utils.findRequiredViewAsType(source, R.id.text_view_reset_question, "field 'mQuestionTextView'", TextView.class);

		target.mAnswerTextView = Utils.findRequiredViewAsType(source, R.id.text_view_reset_answer, "field 'mAnswerTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		AppLockerResetQuestionSettingConfirmDialog target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mQuestionTextView = null;
		target.mAnswerTextView = null;

		super.unbind();
	}
}
