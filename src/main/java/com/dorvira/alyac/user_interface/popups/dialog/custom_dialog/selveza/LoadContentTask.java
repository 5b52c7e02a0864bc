package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.selveza;

import android.os.AsyncTask;

import com.dorvira.alyac.R;

/**
 * Fills the agreement dialog's message with the smishing agreement text once the background step
 * is done.
 */
public final class LoadContentTask extends AsyncTask<Void, Void, Void> {
    public final SelvezaAgreementDialog dialog;

    public LoadContentTask(SelvezaAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        dialog.mContentLongTextView.setText(R.string.selveza_agreement_content);
    }
}
