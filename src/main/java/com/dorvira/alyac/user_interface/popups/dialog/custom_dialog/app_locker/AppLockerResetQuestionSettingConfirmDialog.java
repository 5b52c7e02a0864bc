/*
 * Shows the security question and answer the user entered, each behind a localized label, so they
 * can be confirmed. Both strings come from the params of the event inside the given dialog info.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app_locker;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvira.alyac.R;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;

public class AppLockerResetQuestionSettingConfirmDialog extends CustomDialog {
	@BindView(R.id.text_view_reset_question)
	TextView mQuestionTextView;
	@BindView(R.id.text_view_reset_answer)
	TextView mAnswerTextView;

	public AppLockerResetQuestionSettingConfirmDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		// With no event, both text views keep their layout text.
		if (dialogEvent.getEvent() != null) {
			// A missing key gives an empty string, so the view then shows only the label and a
			// trailing space.
			String question = dialogEvent.getEvent()
										 .params.getString(ParamKey.AppLockerResetQuestion, "");
			String answer = dialogEvent.getEvent()
									   .params.getString(ParamKey.AppLockerResetAnswer, "");

			mQuestionTextView.setText(
					getContext().getString(R.string.app_locker_dialog_reset_question_question)
							+ " " + question);
			mAnswerTextView.setText(
					getContext().getString(R.string.app_locker_dialog_reset_question_answer) + " "
							+ answer);
		}
	}
}
