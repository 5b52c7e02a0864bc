package app.format;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.concurrent.TimeUnit;

/**
 * Label of a screen-off timeout in milliseconds: seconds under one minute, whole minutes above.
 */
public class ScreenOffFormatter {
    public String get(Context context, long timeout) {
        if (timeout < TimeUnit.MINUTES.toMillis(1)) {
            return context.getString(R.string.date_format_seconds, TimeUnit.MILLISECONDS.toSeconds(timeout));
        }
        return context.getString(R.string.date_format_minutes, TimeUnit.MILLISECONDS.toMinutes(timeout));
    }
}
