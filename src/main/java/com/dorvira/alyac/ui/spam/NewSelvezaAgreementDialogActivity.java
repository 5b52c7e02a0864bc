/*
 * Shows an agreement dialog whose submit button stays disabled until the agree toggle is selected.
 * Submitting while the toggle is selected stores the Selveza agreement setting as true, cancels
 * notification 16384, stops MotionCheckService and finishes. The content button shows an
 * InfoDialogFragment built from the info_provide_agreement_text string.
 */
package com.dorvira.alyac.ui.spam;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.floating.MotionCheckService;
import com.dorvira.alyac.ui.InfoDialogFragment;
import com.dorvira.alyac.ui.helper.AYBaseActivity;

public class NewSelvezaAgreementDialogActivity extends AYBaseActivity implements View.OnClickListener  {
	View closeButton;
	View submitButton;
	View contentButton;
	View agreeCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Called before setContentView, because Android requires window features to be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_selveza_agreement);

		((TextView)findViewById(R.id.tv_title)).setText(AYApp.getInstance().getAppTitle());

		closeButton = findViewById(R.id.btn_close);
		submitButton = findViewById(R.id.btn_submit);
		contentButton = findViewById(R.id.btn_content);
		agreeCheck = findViewById(R.id.agree_check);

		closeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contentButton.setOnClickListener(this);
		agreeCheck.setOnClickListener(this);

		// The agreement state is kept in the view's selected flag; it starts unselected and submit
		// starts disabled.
		agreeCheck.setSelected(false);
		submitButton.setEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Started on every resume. Back, close and submit stop it.
		Intent serviceIntent = new Intent(this, MotionCheckService.class);
		startService(serviceIntent);
	}

	@Override
	public void onBackPressed() {
		Intent serviceIntent = new Intent(this, MotionCheckService.class);
		stopService(serviceIntent);

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			stopService(new Intent(this, MotionCheckService.class));
			finish();
		} else if (v == contentButton) {
			InfoDialogFragment fragment = InfoDialogFragment.newInstance(R.string.info_provide_agreement_text);
			
			fragment.show(getSupportFragmentManager(), "dialog");
		} else if (v == submitButton) {
			// Checks the selection again, even though submit is only enabled while the toggle is
			// selected.
			if (agreeCheck.isSelected()) {
				SettingsDatabase settings = SettingsDatabase.getInstance(this);
				settings.getSelvezaAgreement().set(true); 

				NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
				manager.cancel(16384);

				stopService(new Intent(this, MotionCheckService.class));
				finish();
			}
		} else if (v == agreeCheck) {
			// Toggles the flag and copies it onto submit: a first tap selects the toggle and
			// enables submit, and a second tap disables submit again.
			agreeCheck.setSelected(!agreeCheck.isSelected());
			submitButton.setEnabled(agreeCheck.isSelected());
		}
	}
}
