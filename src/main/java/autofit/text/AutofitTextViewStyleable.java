/*
 * Attribute array for AutofitTextView plus each attribute's index in it; every index must match
 * its position in the array.
 */
package autofit.text;

public abstract class AutofitTextViewStyleable {
    public static final int[] AutofitTextView = new int[] { com.dorvira.alyac.R.attr.minTextSize, com.dorvira.alyac.R.attr.precision, com.dorvira.alyac.R.attr.sizeToFit };
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;
}
