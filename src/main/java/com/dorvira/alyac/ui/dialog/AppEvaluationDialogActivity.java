package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.res.IdRes;
import com.dorvira.alyac.res.LayoutIds;
import com.dorvira.alyac.res.StringIds;

public class AppEvaluationDialogActivity extends CustomDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then placed by setCustomContentView, which needs the base
        // layout set in super.onCreate.
        View view = View.inflate(this, LayoutIds.app_evaluation_dialog_content_layout, null);
        view.findViewById(IdRes.button_app_evaluation_dialog_negative).setOnClickListener(new NegativeClickListener(this));
        view.findViewById(IdRes.button_app_evaluation_dialog_positive).setOnClickListener(new PositiveClickListener(this));
        ((TextView) view.findViewById(IdRes.text_view_app_evaluation_dialog_message)).setText(Html.fromHtml(getString(StringIds.app_evaluation_message)));
        setCustomContentView(view);
    }
}
