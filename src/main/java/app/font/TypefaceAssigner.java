/*
 * Applies a provider's typeface either to a TextView, using the view's own context, or to a Paint,
 * using a context the caller supplies.
 */
package app.font;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

public class TypefaceAssigner {
    public static void assignTo(TypefaceProvider provider, TextView textView) {
        textView.setTypeface(provider.getTypeface(textView.getContext()));
    }

    public static void assignTo(Context context, TypefaceProvider provider, Paint paint) {
        paint.setTypeface(provider.getTypeface(context));
    }
}
