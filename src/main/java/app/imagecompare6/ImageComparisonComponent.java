/*
 * Injection entry point that the base fragment casts its generated component to, so it can fill
 * container page fragment fields.
 */
package app.imagecompare6;

public interface ImageComparisonComponent {

  void injectImageComparisonContainerPageFragment(ImageComparisonContainerPageFragment imageComparisonContainerPageFragment);
}
