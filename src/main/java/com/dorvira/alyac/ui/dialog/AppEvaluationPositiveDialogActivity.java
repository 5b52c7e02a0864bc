/*
 * Fills the shared dialog frame with the positive-evaluation content layout, a cancel button and a
 * go-to-market button, each wired to its listener.
 */
package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;

import com.dorvira.alyac.R;


public class AppEvaluationPositiveDialogActivity extends CustomDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.app_evaluation_positive_dialog_content_layout);
        setNegativeButton(new MarketCancelListener(this), R.string.app_evaluation_button_text_cancel);
        setPositiveButton(new GoMarketListener(this), R.string.app_evaluation_button_text_go_market);
    }
}
