package com.dorvira.alyac.ui.safecare;

import com.dorvira.alyac.R;

/**
 * Body of the SafeCare main screen for Google Play: a purchase belongs to a Google account, so
 * the check asks which one.
 */
public class SafeCareGoogleBodyFragment extends SafeCareDefaultBodyFragment {

    @Override
    protected int getDescriptionId() {
        return R.string.safe_care_body_google_text;
    }
}
