/*
 * Static entry points that route clipboard reads and clears through one lazily created
 * SystemClipboardController. A read falls back to a string saved in default preferences when the
 * controller yields null. Clearing writes a single space on Samsung devices and an empty string
 * elsewhere.
 */
package app.clipboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Locale;

import java.util.Collections;

public class ClipboardHelper {

    public static SystemClipboardController sharedController;

    public static final String KEY_SAVE_PREV_CLIPING_TEXT = "key_save_prev_cliping_text";

    static {
        // Manufacturer names; the set is not kept
        HashSet set = new HashSet();
        Collections.addAll(set, "htc", "asus", "hewlett-packard", "hewlett packard");
        set.add("hp");
    }

    public static String getCurrentClip(Context context) {
        String clipText = buildClipboardManager(context).getCurrentClip();
        // Only null falls back to the saved preference; an empty clip ("") is returned as it is.
        if (clipText == null ) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPref != null ? sharedPref.getString(KEY_SAVE_PREV_CLIPING_TEXT, null) : null;
        }
        return clipText;
    }

    public static void clearClipboard(Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        // The controller ignores empty text on Samsung, so a single space is written there
        // instead.
        if (manufacturer.equals("samsung")) {
            buildClipboardManager(context).setCurrentClip(" ");
        } else {
            buildClipboardManager(context).setCurrentClip("");
        }
    }

    /**
     * Not synchronized, and the context from the first call is the one the shared controller
     * keeps.
     */
    public static ClipboardController buildClipboardManager(Context context) {
        if (sharedController == null) {
            sharedController = new SystemClipboardController(context);
        }
        return sharedController;
    }

}
