package spamviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dorvira.alyac.R;

import app.spam2.SpamCriteria;
import contacts.ContactUtils;

/**
 * Icon of a blocked or blacklisted entry, chosen by its spam type. A phone number that belongs to a
 * contact shows the contact icon instead of the phone icon.
 */
public class SpamIconProvider {
    public final String number;

    public SpamIconProvider(String number) {
        this.number = number;
    }

    public Drawable get(Context context, SpamCriteria type) {
        return ContextCompat.getDrawable(context, getIconResId(context, type));
    }

    public int getIconResId(Context context, SpamCriteria type) {
        switch (type) {
            case Keyword:
                return R.drawable.icon_keyword;
            // The same icons as the two switch rows of the spam setting page.
            case NotInContact:
                return R.drawable.ico_cardicon_warning_s;
            case Anonymous:
                return R.drawable.ico_cardicon_anonymous;
            case PhoneNumber:
                if (isContact(context)) {
                    return R.drawable.ico_antiphishing_contacts_32;
                }
                return R.drawable.spam_icon_tel;
            case PhoneNumberPrefix:
            default:
                return R.drawable.spam_icon_tel;
        }
    }

    public final boolean isContact(Context context) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        try {
            return !TextUtils.isEmpty(ContactUtils.getDisplayNameFromPhoneNumber(context, number));
        } catch (SecurityException e) {
            // Without the contacts permission the number is shown as a plain number.
            return false;
        }
    }
}
