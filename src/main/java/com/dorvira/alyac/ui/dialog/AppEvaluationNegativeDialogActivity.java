package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;

import com.dorvira.alyac.res.LayoutIds;
import com.dorvira.alyac.res.StringIds;

public class AppEvaluationNegativeDialogActivity extends CustomDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which installs the base layout that the content and buttons
        // go into.
        setContentLayout(LayoutIds.app_evaluation_negative_dialog_content_layout);
        setNegativeButton(new CancelListener(this), StringIds.app_evaluation_button_text_cancel);
        setPositiveButton(new SendMailListener(this), StringIds.app_evaluation_button_text_send_mail);
    }
}
