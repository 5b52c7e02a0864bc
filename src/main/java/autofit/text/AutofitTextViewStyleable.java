package autofit.text;

public abstract class AutofitTextViewStyleable {
    /**
     * Attribute ids; the index constants below give each attribute's position in this array.
     */
    public static final int[] AutofitTextView = new int[] { 2130969465, 2130969595, 2130969742 };
    public static final int AutofitTextView_minTextSize = 0;
    public static final int AutofitTextView_precision = 1;
    public static final int AutofitTextView_sizeToFit = 2;
}
