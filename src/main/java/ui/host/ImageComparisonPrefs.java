/*
 * Wraps the shared image comparison preferences. They hold a delete counter that triggers a dialog
 * at 25 and a first-time flag for the inquiry prompt, which changeIsFirst clears. Every method
 * goes through the INSTANCE singleton, so all instances share one state.
 */
package ui.host;

import org.jetbrains.annotations.NotNull;

import app.imagecompare4.ImageComparisonPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageComparisonPrefs {

    public static final int MAX_COUNT = 25;

    @NotNull
    public static final ImageComparisonPrefs.ImageComparisonPrefsCompanion Companion = new ImageComparisonPrefs.ImageComparisonPrefsCompanion(null);


    public static final class ImageComparisonPrefsCompanion {
        public ImageComparisonPrefsCompanion(DefaultConstructorMarker marker) {
        }
    }

    // True once the delete count reaches MAX_COUNT; the count is then moved past it.
    public final boolean checkDialogCount() {
        boolean reached;
        // Equality makes this fire once: at 25 it returns true and the count becomes 26, and later
        // calls return false. Any value other than 25 is left unchanged.
        if (ImageComparisonPreferences.INSTANCE.getImageComparisonDeleteCount() == 25) {
            this.addDeleteCount();
            reached = true;
        } else {
            reached = false;
        }

        return reached;
    }

    public final void addDeleteCount() {
        ImageComparisonPreferences preferences = ImageComparisonPreferences.INSTANCE;
        preferences.setImageComparisonDeleteCount(preferences.getImageComparisonDeleteCount() + 1);
    }

    public final boolean checkIfFirst() {
        return ImageComparisonPreferences.INSTANCE.isImageComparisonInquireFirst();
    }

    public final void changeIsFirst() {
        ImageComparisonPreferences.INSTANCE.setImageComparisonInquireFirst(false);
    }
}
