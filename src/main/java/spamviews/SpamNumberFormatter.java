package spamviews;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.R;

import app.spam2.SpamCriteria;
import contacts.ContactUtils;
import phone.PhoneFormatter;

/**
 * Text shown for a blocked entry's cause (its stored body), by spam type: a phone number shows the
 * contact name or the formatted number, a prefix is shown inside its label, anything else as stored.
 */
public class SpamNumberFormatter {
    public final String body;

    public SpamNumberFormatter(String body) {
        this.body = body;
    }

    public CharSequence get(Context context, SpamCriteria type) {
        switch (type) {
            case PhoneNumber: {
                String name = null;
                try {
                    name = ContactUtils.getDisplayNameFromPhoneNumber(context, body);
                } catch (SecurityException e) {
                    // Without the contacts permission only the number is shown.
                }
                return TextUtils.isEmpty(name) ? PhoneFormatter.formatForUI(body, context) : name;
            }
            case PhoneNumberPrefix:
                return context.getString(R.string.spam_blocked_number_prefix, body);
            default:
                return body == null ? "" : body;
        }
    }
}
