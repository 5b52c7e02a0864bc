/*
 * Extracts URLs from text and reports texts to a remote endpoint. getUrls applies each stored
 * RegularItemModel pattern, normalizes the matches, then drops any that a stored RegexItem pattern
 * finds. Both sendLogForCollected overloads wrap each text in a SelvezaReport inside an Envelope
 * and post one request per item.
 */
package app.selveza;

import android.content.Context;
import android.util.Patterns;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.telemetry.SelvezaReport;
import app.telemetry.Envelope;
import app.telemetry.SelvezaAction;
import app.log.Logger2;
import net.rentarex.BaseHttpClient;
import net.rentarex.CipherDataHandler;
import net.rentarex.HttpRequestClient;
import y0.PathUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.alrito.RegexItem;
import app.alrito.RegularItemModel;

public class UrlUtils {

    /**
     * True only for a bare name ending in .apk: "app.apk" is true, "host.com/app.apk" is false
     * because of the slash, and "app.APK" is false because the check is case-sensitive.
     */
    public static boolean filterApkDownloadCompleted(String str) {
        return str.endsWith(".apk") && !str.contains("/");
    }

    public static List<String> getUrls(String str) {
        HashSet hashSet = new HashSet();
        List list = SQLite.select().from(RegularItemModel.class).queryList();
        // fall back to the platform web URL pattern when no patterns are stored
        if (list.isEmpty()) {
            list.add(new RegularItemModel(URL_PATTERN.pattern()));
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each pattern is compiled on every call and matched with find(), so one text can
            // yield several URLs per pattern.
            Matcher matcher = Pattern.compile(((RegularItemModel) it.next()).regular).matcher(str);
            while (matcher.find()) {
                String substring = str.substring(matcher.start(), matcher.end());
                if (!filterApkDownloadCompleted(substring)) {
                    if (!substring.startsWith("http")) {
                        substring = "http://".concat(substring);
                    }
                    // The set merges duplicates across patterns, so the returned list has no
                    // defined order.
                    hashSet.add(substring);
                }
            }
        }
        // When nothing matched, returns an empty list without querying the exclusion table.
        if (hashSet.isEmpty()) {
            return new ArrayList(hashSet);
        }
        // drop every url matched by a stored exclusion pattern
        List list2 = SQLite.select().from(RegexItem.class).queryList();
        // Matches are collected here and removed later, because removing from hashSet while
        // iterating it would throw ConcurrentModificationException.
        ArrayList arrayList = new ArrayList();
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            Pattern compile = Pattern.compile(((RegexItem) it2.next()).exRegular);
            Iterator it3 = hashSet.iterator();
            while (it3.hasNext()) {
                String str2 = (String) it3.next();
                if (compile.matcher(str2).find()) {
                    arrayList.add(str2);
                }
            }
        }
        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            hashSet.remove((String) it4.next());
        }
        return new ArrayList(hashSet);
    }

    /**
     * Labels each report "collected". A failure on one text is logged and the remaining texts are
     * still sent, and the result is true in every case.
     */
    public static boolean sendLogForCollected(Context context, List<String> list) {
        BaseHttpClient requestClient = new HttpRequestClient(context);
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            try {
                Envelope build = Envelope.newBuilder().setHeader(SelvezaAction.REPORT_SELVEZA).setBody(SelvezaReport.newBuilder().setLabelTo("collected").setRealTo("collected").setSmsContent(it.next()).build().toByteString()).build();
                CipherDataHandler cipherDataHandler = new CipherDataHandler(context);
                requestClient.request(AYCSourceWrapper.getSelvezaURL(), false, cipherDataHandler, cipherDataHandler.setDataRaw(build.toByteArray(), true));
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
        return true;
    }

    public static String urlTrim(String str) {
        String replace = str.trim().replace("http://", "").replace("https://", "");
        if (replace.endsWith("/")) {
            replace = PathUtils.trimChars(1, 0, replace);
        }
        return replace;
    }

    /**
     * Same as the two-argument form, except the report's label carries ownNumber.
     */
    public static boolean sendLogForCollected(Context context, String ownNumber, List<String> list) {
        BaseHttpClient requestClient = new HttpRequestClient(context);
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            try {
                Envelope build = Envelope.newBuilder().setHeader(SelvezaAction.REPORT_SELVEZA).setBody(SelvezaReport.newBuilder().setLabelTo(ownNumber).setRealTo("collected").setSmsContent(it.next()).build().toByteString()).build();
                CipherDataHandler cipherDataHandler = new CipherDataHandler(context);
                requestClient.request(AYCSourceWrapper.getSelvezaURL(), false, cipherDataHandler, cipherDataHandler.setDataRaw(build.toByteArray(), true));
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
        return true;
    }

    /**
     * Android's built-in web URL pattern, used by getUrls when no RegularItemModel rows exist.
     */
    public static final Pattern URL_PATTERN = Patterns.WEB_URL;
}
