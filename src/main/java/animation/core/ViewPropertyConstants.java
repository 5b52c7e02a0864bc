/*
 * Holds shared property objects for animating view attributes, one per attribute, each created
 * with that attribute's name. The class is abstract and holds only these static fields.
 */
package animation.core;

public abstract class ViewPropertyConstants {
    public static final AlphaProperty ALPHA = new AlphaProperty("alpha");
    public static final PivotXProperty PIVOT_X = new PivotXProperty("pivotX");
    public static final PivotYProperty PIVOT_Y = new PivotYProperty("pivotY");
    public static final TranslationXProperty TRANSLATION_X = new TranslationXProperty("translationX");
    public static final TranslationYProperty TRANSLATION_Y = new TranslationYProperty("translationY");
    /**
     * Each of these is created once when the class loads and reused by every caller.
     * RotationProperty and the others like it keep no fields and wrap the view on each call, so
     * one instance serves all views.
     */
    public static final RotationProperty ROTATION = new RotationProperty("rotation");
    public static final RotationXProperty ROTATION_X = new RotationXProperty("rotationX");
    public static final RotationYProperty ROTATION_Y = new RotationYProperty("rotationY");
    public static final ScaleXProperty SCALE_X = new ScaleXProperty("scaleX");
    public static final ScaleYProperty SCALE_Y = new ScaleYProperty("scaleY");
    public static final ScrollXProperty SCROLL_X = new ScrollXProperty("scrollX");
    public static final ScrollYProperty SCROLL_Y = new ScrollYProperty("scrollY");
    public static final XProperty X = new XProperty("x");
    public static final YProperty Y = new YProperty("y");
}
