package provider;

import android.content.Context;

/**
 * Turns a value into what a view shows for it (a text, a drawable, a colour), using the context's
 * resources.
 */
public interface IconProvider<T> {
    Object get(Context context, T value);
}
