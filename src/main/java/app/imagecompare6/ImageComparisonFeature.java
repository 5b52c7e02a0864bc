/*
 * Feature switch whose provide method returns true unconditionally.
 */
package app.imagecompare6;

public abstract class ImageComparisonFeature {

    public static boolean provide() {
        return true;
    }

}
