/*
 * Card with only a title from a resource; every other text is the empty string. Unlike the other
 * cards, it accepts a null context and promises a non-null result.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OngoingCard implements DisplayItem {

    @NotNull
    @Override
    public CharSequence getTitleText(@Nullable Context context) {
        // A null context, or a null string from getString, falls back to the empty string so the
        // @NotNull contract holds.
        if (context != null) {
            String title = context.getString(R.string.preference_title_ongoing);
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    @NotNull
    @Override
    public CharSequence getSummary(@Nullable Context context) {
        return "";
    }

    @NotNull
    @Override
    public CharSequence getStatusText(@Nullable Context context) {
        return "";
    }

    @NotNull
    @Override
    public CharSequence getButtonText(@Nullable Context context) {
        return "";
    }
}
