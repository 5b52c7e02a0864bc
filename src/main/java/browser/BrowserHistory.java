/*
 * Picks the content provider of the installed stock browser and uses it to count visited entries,
 * find an icon and clear history. getBrowserUri is the shared decision point:
 * getBrowserBookmarksCount and requestClearBrowseHistory both query whatever URI it returns,
 * including null when no known browser package is found. The version check comes first, so older
 * systems always get BOOKMARKS_URI without any package lookup. The icon lookup repeats the same
 * package preference but does not depend on the URI.
 */
package browser;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Browser;

import java.lang.reflect.Method;

import app.log.Logger2;
import app.resource.ResourceUtils;
import app.util4.PackageUtils;
import app.util4.VersionChecks;

public class BrowserHistory {
    public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
    public static final Uri HISTORY_URI = Uri.parse("content://com.sec.android.app.sbrowser.browser/history");
    public static final Uri DEFAULT_URI = BOOKMARKS_URI;

    /**
     * Prefers the sbrowser package over com.android.browser; since DEFAULT_URI is the same object
     * as BOOKMARKS_URI, both the old-version path and the com.android.browser path return
     * BOOKMARKS_URI.
     */
    public static Uri getBrowserUri(Context context) {
        if (!VersionChecks.isOverMashmallow()) {
            return BOOKMARKS_URI;
        }

        if (PackageUtils.isInstalledActivities(context, "com.sec.android.app.sbrowser")) {
            return HISTORY_URI;
        } else if (PackageUtils.isInstalledActivities(context, "com.android.browser")) {
            return DEFAULT_URI;
        }

        return null;
    }

    /**
     * Counts rows with visits > 0, so visited entries rather than all bookmarks; a null context, a
     * null cursor or any exception gives 0.
     */
    public static int getBrowserBookmarksCount(Context context) {
        if (context == null) {
            return 0;
        }

        final ContentResolver contentResolver = context.getContentResolver();
        final Uri uri = getBrowserUri(context);

        try {
            try (Cursor cursor = contentResolver.query(uri,
                    new String[] { "url" },
                    "visits > 0", null, null)) {
                if (cursor != null) {
                    return cursor.getCount();
                }
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        return 0;
    }

    /**
     * Falls back to the resource only when no browser icon was found and defaultResId is nonzero;
     * otherwise the result can still be null.
     */
    public static Drawable getDefaultBrowserIcon(Context context, int defaultResId) {
        Drawable result = null;
        try {
            if (PackageUtils.isInstalledActivities(context, "com.sec.android.app.sbrowser")) {
                result = PackageUtils.getApplicationIcon(context, "com.sec.android.app.sbrowser");
            } else if (PackageUtils.isInstalledActivities(context, "com.android.browser")) {
                result = PackageUtils.getApplicationIcon(context, "com.android.browser");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }

        return result == null && defaultResId != 0 ? ResourceUtils.getDrawable(context, defaultResId) : result;
    }

    /**
     * Returns false for a null context, no known browser or a failed reflective clear, and true otherwise.
     */
    public static boolean requestClearBrowseHistory(Context context) {

        if (context == null) {
            return false;
        }

        final ContentResolver contentResolver = context.getContentResolver();
        final Uri browserUri = BrowserHistory.getBrowserUri(context);

        if (browserUri == null) {
            return false;
        }

        // Reference comparison works because getBrowserUri returns one of the constant Uri
        // objects; the delete is outside the try, so its exceptions reach the caller.
        if(browserUri != BOOKMARKS_URI) {
            contentResolver.delete(browserUri, "visits > 0", null);
        } else {
            try {
                Class<Browser> c = Browser.class;
                Class<?>[] cl = new Class<?>[] { ContentResolver.class };

                // Looks up the public static clearHistory(ContentResolver) by reflection and
                // invokes it with a null receiver; if the method is missing or throws, the error
                // is logged and false is returned.
                Method m = c.getMethod("clearHistory", cl);

                m.setAccessible(true);
                m.invoke(null, contentResolver);
            } catch (Exception e) {
                Logger2.exception(e);
                return false;
            }
        }

        return true;
    }
}
