/*
 * Dialog screen for the app evaluation prompt. It inflates its content, attaches the negative and
 * positive click listeners, and renders the HTML-formatted message string as styled text.
 */
package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;



public class AppEvaluationDialogActivity extends CustomDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.app_evaluation_dialog_content_layout, null);
        view.findViewById(R.id.button_app_evaluation_dialog_negative).setOnClickListener(new NegativeClickListener(this));
        view.findViewById(R.id.button_app_evaluation_dialog_positive).setOnClickListener(new PositiveClickListener(this));
        ((TextView) view.findViewById(R.id.text_view_app_evaluation_dialog_message)).setText(Html.fromHtml(getString(R.string.app_evaluation_message)));
        // Replaces the base dialog's content area, which requires super.onCreate to have set the
        // base layout first.
        setCustomContentView(view);
    }
}
