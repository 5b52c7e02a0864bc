package com.dorvira.alyac.ui.font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Font weights of the legacy screens, applied to a TextView.
 */
public enum FontType {
    Bold(Typeface.DEFAULT_BOLD),
    Medium(Typeface.create("sans-serif-medium", Typeface.NORMAL)),
    Regular(Typeface.DEFAULT);

    private final Typeface typeface;

    FontType(Typeface typeface) {
        this.typeface = typeface;
    }

    public void apply(TextView textView) {
        textView.setTypeface(typeface);
    }

    public void assignTo(TextView textView) {
        apply(textView);
    }
}
