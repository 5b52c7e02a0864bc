/*
 * Reads the default locale and the SIM's country. It also matches the default language against two
 * supported locales, US as the default and Korea.
 */
package app.util4;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getDefault() {
        return Locale.getDefault();
    }

    public static String getDefaultCountry() {
        return getDefault().getCountry();
    }

    public static String getDefaultLanguage() {
        return getDefault().getLanguage();
    }

    /**
     * Prefers the SIM's country ISO code. It falls back to the default locale's country when there
     * is no TelephonyManager or the SIM code is empty. Either way the result is uppercased, so a
     * SIM code of kr gives KR.
     */
    public static String getUsimLocale(final Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String country;
        if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimCountryIso().toUpperCase())) {
            country = telephonyManager.getSimCountryIso();
        } else {
            country = getDefault().getCountry();
        }

        return country.toUpperCase();
    }

    public static boolean isKorea() {
        return SupportedLocale.Korea.isLanguage();
    }

    public enum SupportedLocale {
        Default(Locale.US),
        Korea(Locale.KOREA),
        ;

        private final Locale mLocale;

        SupportedLocale(Locale locale) {
            mLocale = locale;
        }

        /**
         * Returns the given language if a supported locale uses it, and otherwise the Default
         * locale's language; ko yields ko, while fr yields en from Locale.US.
         */
        public static String findByLanguage(String language) {
            for (SupportedLocale supportedLocale : SupportedLocale.values()) {
                if (supportedLocale.getLanguage().equals(language)) {
                    return supportedLocale.getLanguage();
                }
            }
            return Default.getLanguage();
        }

        final public String getCountry() {
            return mLocale.getCountry();
        }

        final public String getLanguage() {
            return mLocale.getLanguage();
        }

        /**
         * True when the current default language equals this entry's language, so Korea.isLanguage
         * holds for any ko locale, whatever its country.
         */
        final public boolean isLanguage() {
            return getDefault().getLanguage().equals(getLanguage());
        }
    }


}
