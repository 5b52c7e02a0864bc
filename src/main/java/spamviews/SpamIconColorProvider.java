package spamviews;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import app.spam2.SpamCriteria;

/**
 * Background colour of the icon of a blocked or blacklisted entry, by spam type. -1 means the icon
 * keeps no coloured background.
 */
public class SpamIconColorProvider {
    public static final int NO_COLOR = -1;

    public int get(Context context, SpamCriteria type) {
        switch (type) {
            case PhoneNumber:
            case PhoneNumberPrefix:
                return ContextCompat.getColor(context, R.color.color_app_dangerous);
            case Keyword:
                return ContextCompat.getColor(context, R.color.color_app_warning);
            case NotInContact:
            case Anonymous:
                return ContextCompat.getColor(context, R.color.gray500);
            default:
                return NO_COLOR;
        }
    }
}
