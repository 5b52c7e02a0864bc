package app.settings;

import androidx.annotation.StringRes;

import com.dorvira.alyac.MainApplication;

/**
 * Resolves a string resource with the application context, for setting items that hold no
 * context of their own.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String getString(@StringRes int resId) {
        return MainApplication.getInstance().getString(resId);
    }
}
