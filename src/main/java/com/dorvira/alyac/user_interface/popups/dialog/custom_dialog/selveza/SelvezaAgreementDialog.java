/*
 * A CustomDialog whose message view is filled by a LoadContentTask rather than from the bound
 * DialogInfo: each bind first empties the text view and then starts that task for this dialog.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.selveza;

import android.content.Context;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

public class SelvezaAgreementDialog extends CustomDialog {
    @BindView(R.id.text_view_custom_dialog_message)
    TypefaceTextView mContentLongTextView;

    /**
     * Constructor
     *
     * @param context The custom_dialog context
     */
    public SelvezaAgreementDialog(Context context) {
        super(context);
    }


    @Override
    public final void bindDialogData(DialogInfo event) {
        // The DialogInfo argument is not read; only the inherited event decides whether anything
        // happens, and without it the message view is left untouched.
        if (this.event == null) {
            return;
        }

        // Reset text at first
        mContentLongTextView.setText("");

        new LoadContentTask(this).execute(new Void[0]);
    }
}
