package com.dorvira.alyac.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvira.alyac.R;

/**
 * Opens a mail draft to the contact address, then closes the dialog. Without a mail app only the
 * dialog closes.
 */
class SendMailListener implements View.OnClickListener {
    private final AppEvaluationNegativeDialogActivity activity;

    SendMailListener(AppEvaluationNegativeDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.contact_us_email_address)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.contact_us_email_title));
        try {
            activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
        }
        activity.finish();
    }
}
