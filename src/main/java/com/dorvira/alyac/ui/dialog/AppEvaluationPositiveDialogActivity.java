package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;

import com.dorvira.alyac.res.LayoutIds;
import com.dorvira.alyac.res.StringIds;

public class AppEvaluationPositiveDialogActivity extends CustomDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same order as the other evaluation dialogs: content and buttons only after
        // super.onCreate.
        setContentLayout(LayoutIds.app_evaluation_positive_dialog_content_layout);
        setNegativeButton(new MarketCancelListener(this), StringIds.app_evaluation_button_text_cancel);
        setPositiveButton(new GoMarketListener(this), StringIds.app_evaluation_button_text_go_market);
    }
}
