/*
 * A single checkbox listener class serves two screens, chosen by the integer passed at
 * construction.
 */
package app.coachmark;

import android.widget.CompoundButton;

import app.debug.VallaVikTestFragment;

import kotlin.jvm.internal.Intrinsics;

import app.privacy.PrivacyPrefs;

/** Shared checkbox listener; {@code type} selects which screen's behaviour runs. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public CheckedChangeListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (type) {
            // SelectAllGuideDialog attaches type 0, which takes no action on toggle; that dialog
            // reads the checkbox state itself when its positive button is clicked.
            case 0: {
                int i = SelectAllGuideDialog.FLAGS;
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                return;
            }
            // Any nonzero type writes the new checked state straight to PrivacyPrefs as the
            // show-detail-test-info flag. The button is null-checked first, and a null button
            // throws.
            default: {
                VallaVikTestFragment.Companion companion = VallaVikTestFragment.Companion;
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                PrivacyPrefs.INSTANCE.setShowDetailTestInfo(isChecked);
                return;
            }
        }
    }
}
