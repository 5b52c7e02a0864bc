// Stand-in for the Google User Messaging Platform (UMP) SDK, which Maven Central doesn't serve: a consent form (no form is ever needed here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
