/*
 * Supplies a typeface and font family and thickness indexes for a context, and can apply its
 * typeface to a TextView.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public interface TypefaceProvider {
    Typeface getTypeface(Context context);

    int getFontFamilyIndex(Context context);

    int getThicknessIndex(Context context);

    @Deprecated
    void assignTo(TextView textView);
}
