/*
 * Fills the shared dialog frame with the negative-evaluation content layout, a cancel button and a
 * send-mail button, each wired to its listener.
 */
package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;

import com.dorvira.alyac.R;


public class AppEvaluationNegativeDialogActivity extends CustomDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.app_evaluation_negative_dialog_content_layout);
        setNegativeButton(new CancelListener(this), R.string.app_evaluation_button_text_cancel);
        setPositiveButton(new SendMailListener(this), R.string.app_evaluation_button_text_send_mail);
    }
}
