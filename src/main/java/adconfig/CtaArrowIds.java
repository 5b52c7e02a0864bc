/*
 * Holds one integer resource identifier constant for the CTA arrow.
 */
package adconfig;

public abstract class CtaArrowIds {
    public static final int naver__ads__cta_arrow = 2131232411;
}
