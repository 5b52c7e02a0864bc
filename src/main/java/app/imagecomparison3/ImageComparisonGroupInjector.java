/*
 * Interface the generated Hilt component is cast to so it can inject an
 * ImageComparisonGroupFragment.
 */
package app.imagecomparison3;

public interface ImageComparisonGroupInjector { void injectImageComparisonListGroupPageFragment(ImageComparisonGroupFragment imageComparisonGroupFragment); }
