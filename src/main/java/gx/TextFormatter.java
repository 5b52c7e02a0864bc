package gx;

import android.content.Context;

import com.dorvira.alyac.R;

/**
 * The progress text of a messenger summary row while it is calculating, e.g. "Calculating 40%".
 */
public final class TextFormatter {
    public String get(Context context, int percent) {
        return context.getString(R.string.messenger_calc_percent, percent);
    }
}
