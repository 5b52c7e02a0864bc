/*
 * Two font weights, each tied to an integer resource, served as typeface providers. The typeface
 * is picked on first use from the platform default or default-bold and cached per constant, while
 * thickness indexes are read from resources; fromThickness maps an index back to a constant.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.core.IntegerResources;

/**
 * 字体风格.
 */
public enum FontStyle implements TypefaceProvider {
    Bold(IntegerResources.font_style_bold),
    Regular(IntegerResources.font_style_regular);

    private final int mThicknessValueResId;
    private Typeface mTypeface;

    FontStyle(int thicknessValueResId) {
        mThicknessValueResId = thicknessValueResId;
    }

    @Override
    public Typeface getTypeface(Context context) {
        // The context is unused here, so the cached typeface depends only on which resource id the
        // constant holds.
        if (mTypeface == null) {
            if (mThicknessValueResId == IntegerResources.font_style_bold) {
                mTypeface = Typeface.DEFAULT_BOLD;
            } else {
                mTypeface = Typeface.DEFAULT;
            }
        }
        return mTypeface;
    }

    @Override
    public int getFontFamilyIndex(Context context) {
        return context.getResources().getInteger(IntegerResources.font_family_default);
    }

    @Override
    public int getThicknessIndex(Context context) {
        return context.getResources().getInteger(mThicknessValueResId);
    }

    /**
     * Reads the resource for each constant in declaration order; on duplicate values the earlier
     * constant wins, and an unmatched thickness yields Regular.
     */
    public static FontStyle fromThickness(Context context, int thickness) {
        for (FontStyle fontStyle : values()) {
            if (fontStyle.getThicknessIndex(context) == thickness) {
                return fontStyle;
            }
        }
        return Regular;
    }

    @Override
    public void assignTo(TextView textView) {
        TypefaceAssigner.assignTo(this, textView);
    }
}
