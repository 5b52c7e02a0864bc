package phone;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import app.log.Logger2;

/**
 * Phone number forms for storing and matching (national and international) and for showing.
 * Numbers are read in the SIM's country, else the locale's; a number that can't be read is
 * returned as it was given.
 */
public class PhoneFormatter {

    public static String nationFormat(String phoneNumber, Context context) {
        return format(phoneNumber, context, PhoneNumberUtil.PhoneNumberFormat.NATIONAL, true);
    }

    public static String interNationalFormat(String phoneNumber, Context context) {
        return format(phoneNumber, context, PhoneNumberUtil.PhoneNumberFormat.E164, false);
    }

    /** National form with the usual separators, for showing on screen. */
    public static String formatForUI(String phoneNumber, Context context) {
        return format(phoneNumber, context, PhoneNumberUtil.PhoneNumberFormat.NATIONAL, false);
    }

    private static String format(String phoneNumber, Context context, PhoneNumberUtil.PhoneNumberFormat numberFormat, boolean digitsOnly) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = util.parse(phoneNumber, regionOf(context));
            String formatted = util.format(number, numberFormat);
            return digitsOnly ? PhoneNumberUtil.normalizeDigitsOnly(formatted) : formatted;
        } catch (NumberParseException e) {
            Logger2.exception(e);
            return phoneNumber;
        }
    }

    private static String regionOf(Context context) {
        if (context != null) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountryIso = manager != null ? manager.getSimCountryIso() : null;
            if (!TextUtils.isEmpty(simCountryIso)) {
                return simCountryIso.toUpperCase(Locale.ROOT);
            }
        }
        return Locale.getDefault().getCountry();
    }
}
