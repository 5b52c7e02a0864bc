package adconfig;

public abstract class CtaTextViewStyleable {
    public static final int CtaTextView_naver__ads__arrow_drawable = 0;
    public static final int CtaTextView_naver__ads__arrow_marginLeft = 1;
    public static final int CtaTextView_naver__ads__arrow_marginRight = 2;
    public static final int CtaTextView_naver__ads__show_background = 3;
    /**
     * Attribute ids in index order. The constants above index into this array.
     */
    public static final int[] CtaTextView = {2130969504, 2130969505, 2130969506, 2130969511};
}
