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

    /** Shows a dialog with the title, the message and an OK button that closes it. */
    public static ContentDialog showMessage(Context context, int titleId, int messageId) {
        ContentDialog dialog = new ContentDialog(context);
        dialog.setTitle(titleId);
        dialog.setMessage(context.getString(messageId));
        dialog.setPositiveButton(R.string.label_popup_base_ok);
        dialog.show();
        return dialog;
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

    /** Puts the given view in the content area in place of what it held. */
    public void setCustomContentView(View view) {
        ViewGroup content = (ViewGroup) findViewById(R.id.text_view_base_custom_dialog_content);
        content.removeAllViews();
        content.addView(view);
    }

    /** Empties the content area, ready for a message. */
    public void prepareLayout() {
        ((ViewGroup) findViewById(R.id.text_view_base_custom_dialog_content)).removeAllViews();
    }

    public void setMessage(String message) {
        TextView text = new TextView(getContext());
        text.setText(message);
        setCustomContentView(text);
    }

    /** Shows the positive button with the given text; a click runs the listener and closes. */
    public void setPositiveButton(View.OnClickListener listener, int stringId) {
        showButton(R.id.text_view_base_custom_dialog_positive_button, stringId, listener);
    }

    /** Shows the negative button with the given text; a click runs the listener and closes. */
    public void setNegativeButton(View.OnClickListener listener, int stringId) {
        showButton(R.id.text_view_base_custom_dialog_negative_button, stringId, listener);
    }

    /** Shows the yes button; a click runs the listener, if any, and closes the dialog. */
    public void setPositiveListener(View.OnClickListener listener) {
        showButton(R.id.text_view_base_custom_dialog_positive_button, R.string.label_popup_base_yes, listener);
    }

    /** Shows the no button; a click runs the listener, if any, and closes the dialog. */
    public void setNegativeListener(View.OnClickListener listener) {
        showButton(R.id.text_view_base_custom_dialog_negative_button, R.string.label_popup_base_no, listener);
    }

    private void showButton(int buttonId, int stringId, View.OnClickListener listener) {
        findViewById(R.id.liner_layout_base_custom_dialog_button_frame).setVisibility(View.VISIBLE);
        TextView button = (TextView) findViewById(buttonId);
        button.setVisibility(View.VISIBLE);
        button.setText(stringId);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
