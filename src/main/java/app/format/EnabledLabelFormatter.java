/*
 * Turns a Boolean into the enabled or disabled label; the Object overload casts, so any other type
 * throws ClassCastException.
 */
package app.format;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;

public class EnabledLabelFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Boolean) value);
    }

    public String get(Context context, Boolean enabled) {
    	return context.getString(enabled?R.string.label_enabled:R.string.label_disabled);
    }
}
