package app.provider;

import android.content.Context;

/**
 * Turns a value into another one, using the context's resources.
 */
public interface IconProvider<T, R> {
    R get(Context context, T value);
}
