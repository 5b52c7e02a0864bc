/*
 * Formats an Integer percent with the format_percent pattern; values outside 0 to 100 inclusive,
 * such as -1 or 101, give an empty string.
 */
package app.format;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;

public class PercentFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Integer) value);
    }

    public String get(Context context, Integer value) {
        return (value >= 0 && value <= 100) ? String.format(context.getString(R.string.format_percent), value) : "";
    }
}
