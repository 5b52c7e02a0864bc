/*
 * Styleable table for CtaTextView: the array lists four attribute references, and each index
 * constant gives its attribute's position in that array.
 */
package adconfig;

public abstract class CtaTextViewStyleable {
    public static final int CtaTextView_naver__ads__arrow_drawable = 0;
    public static final int CtaTextView_naver__ads__arrow_marginLeft = 1;
    public static final int CtaTextView_naver__ads__arrow_marginRight = 2;
    public static final int CtaTextView_naver__ads__show_background = 3;
    /**
     * The order here must match the index constants 0 to 3 above.
     */
    public static final int[] CtaTextView = {com.dorvira.alyac.R.attr.naver__ads__arrow_drawable, com.dorvira.alyac.R.attr.naver__ads__arrow_marginLeft, com.dorvira.alyac.R.attr.naver__ads__arrow_marginRight, com.dorvira.alyac.R.attr.naver__ads__show_background};
}
