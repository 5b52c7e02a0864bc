package com.dorvira.alyac.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorvira.alyac.R;

/**
 * Plain dialog in the layout of CustomDialogActivity: a title, a content layout and an OK button
 * that closes it.
 */
public class ContentDialog extends Dialog {

    public ContentDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_custom_dialog_layout);
    }

    @Override
    public void setTitle(int titleId) {
        ((TextView) findViewById(R.id.text_view_base_custom_dialog_title)).setText(titleId);
    }

    public void setContentLayout(int layoutId) {
        ViewGroup content = (ViewGroup) findViewById(R.id.text_view_base_custom_dialog_content);
        content.removeAllViews();
        content.addView(View.inflate(getContext(), layoutId, null));
    }

    public void setPositiveButton(int stringId) {
        findViewById(R.id.liner_layout_base_custom_dialog_button_frame).setVisibility(View.VISIBLE);
        TextView button = (TextView) findViewById(R.id.text_view_base_custom_dialog_positive_button);
        button.setVisibility(View.VISIBLE);
        button.setText(stringId);
        button.setOnClickListener(v -> dismiss());
    }
}
