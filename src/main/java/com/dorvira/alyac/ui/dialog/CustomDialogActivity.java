/*
 * Base activity for screens drawn as dialogs: a title-less window holding a shared layout with a
 * title, a content area and a button frame. Subclasses must call super.onCreate first, because
 * every setter looks up views of that layout. Setting a button reveals the frame and that button,
 * and setting content replaces whatever the content area held.
 */
package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dorvira.alyac.R;

import com.dorvira.alyac.ui.helper.AYBaseActivity;

public class CustomDialogActivity extends AYBaseActivity {
    boolean cancelable = true;

    /**
     * The listener is wrapped in ButtonClickWrapper before being attached; a stringIds of 0 or
     * less keeps the layout's own button text.
     */
    private void setupButton(int buttonId, View.OnClickListener listener, int stringIds) {
        findViewById(R.id.liner_layout_base_custom_dialog_button_frame).setVisibility(View.VISIBLE);
        TextView button = (TextView) findViewById(buttonId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new ButtonClickWrapper(this, listener));
        if (stringIds > 0) {
            button.setText(stringIds);
        }
    }

    public final void setNegativeButton(View.OnClickListener listener, int stringIds) {
        setupButton(R.id.text_view_base_custom_dialog_negative_button, listener, stringIds);
    }

    public final void setContentLayout(int layoutId) {
        // Inflated with the application context and no parent, then added after the content area's
        // existing children are removed.
        View contentView = View.inflate(getApplicationContext(), layoutId, null);
        ViewGroup content = (ViewGroup) findViewById(R.id.text_view_base_custom_dialog_content);
        content.removeAllViews();
        content.addView(contentView);
    }

    public final void setNeutralButton(View.OnClickListener listener, int stringIds) {
        setupButton(R.id.text_view_base_custom_dialog_neutral_button, listener, stringIds);
    }

    public final void setNeutralButtonEnabled(boolean enabled) {
        findViewById(R.id.text_view_base_custom_dialog_neutral_button).setEnabled(enabled);
    }

    public final void setPositiveButton(View.OnClickListener listener, int stringIds) {
        setupButton(R.id.text_view_base_custom_dialog_positive_button, listener, stringIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_custom_dialog_layout);
    }

    public void setCustomContentView(View contentView) {
        ViewGroup content = (ViewGroup) findViewById(R.id.text_view_base_custom_dialog_content);
        content.removeAllViews();
        content.addView(contentView);
    }

    /**
     * Writes only the layout's title view and skips super, so the window title is left unchanged.
     */
    @Override
    public void setTitle(int id) {
        ((TextView) findViewById(R.id.text_view_base_custom_dialog_title)).setText(id);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.text_view_base_custom_dialog_title)).setText(title);
    }
}
