/*
 * Turns a Boolean into the on or off label string; the Object overload casts its argument to
 * Boolean before choosing.
 */
package app.format;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;

public class OnOffLabelFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Boolean) value);
    }

    public String get(Context context, Boolean value) {
    	return context.getString(value?R.string.label_on:R.string.label_off);
    }
}
