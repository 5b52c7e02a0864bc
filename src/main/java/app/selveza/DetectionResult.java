/*
 * Mutable result of one detection: a code, the scanned and last URLs, an engine number, a level
 * from the LEVEL_ constants and a list of CAUSE_ values. Callers fill it through the setters, the
 * public fields and addDetectionCause, then read it back through the getters, getDetectionLevelStr
 * or toString.
 */
package app.selveza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetectionResult {
    public static final int CAUSE_DB_BAD_TEL = 1;
    public static final int CAUSE_DB_EVENT_URL = 3;
    public static final int CAUSE_DB_INSTALL_LINK_URL = 2;
    public static final int CAUSE_DB_SELVEZA_WORD = 4;
    public static final int CAUSE_KISA_KEYWORD_PATTERN = 16;
    public static final int CAUSE_LAST_URL_IS_APK_LINK = 8;
    public static final int LEVEL_DANGER = 2;
    public static final int LEVEL_DOUBT = 1;
    public static final int LEVEL_SAFE = 0;
    public static final int LEVEL_USER_EXCLUDE = 3;
    /**
     * Defaults describe an empty result: level 0 equals LEVEL_SAFE, and both URLs are empty
     * strings rather than null.
     */
    public int code = 0;
    public String detectionUrl = "";
    public String detectionLastUrl = "";
    public int detectionLevel = 0;
    public int detectionEngine = 0;
    /**
     * Raw list of boxed cause codes; duplicates are kept, and order follows the addDetectionCause
     * calls.
     */
    public final ArrayList detectionCauses = new ArrayList();

    public void addDetectionCause(int cause) {
        this.detectionCauses.add(Integer.valueOf(cause));
    }

    public boolean containDetectionAPKLink() {
        // contains(8) autoboxes to Integer 8, which equals the boxed values added by
        // addDetectionCause. It is therefore true once CAUSE_LAST_URL_IS_APK_LINK has been added.
        return this.detectionCauses.contains(8);
    }

    public int getCode() {
        return this.code;
    }

    public List<Integer> getDetectionCauses() {
        // Returns the live list, so changes made through it change this result.
        return this.detectionCauses;
    }

    public int getDetectionEngine() {
        return this.detectionEngine;
    }

    public String getDetectionLastUrl() {
        return this.detectionLastUrl;
    }

    public int getDetectionLevel() {
        return this.detectionLevel;
    }

    public String getDetectionLevelStr() {
        int i = this.detectionLevel;
        // Maps 1 to doubt, 2 to danger and 3 to user_exclude; any other value, including 0 or an
        // out-of-range number such as 7, gives safe.
        return i != 1 ? i != 2 ? i != 3 ? "safe" : "user_exclude" : "danger" : "doubt";
    }

    public String getDetectionUrl() {
        return this.detectionUrl;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setDetectionEngine(int i) {
        this.detectionEngine = i;
    }

    public void setDetectionLastUrl(String str) {
        this.detectionLastUrl = str;
    }

    public void setDetectionLevel(int i) {
        this.detectionLevel = i;
    }

    public void setDetectionUrl(String str) {
        this.detectionUrl = str;
    }

    @Override
    public String toString() {
        int i = this.code;
        String str = this.detectionUrl;
        String str2 = this.detectionLastUrl;
        int i2 = this.detectionLevel;
        int i3 = this.detectionEngine;
        ArrayList arrayList = this.detectionCauses;
        StringBuilder sb = new StringBuilder();
        sb.append("code : " + i + '\n');
        sb.append("detection url : " + str + '\n');
        sb.append("detection last url : " + str2 + '\n');
        sb.append("detection level : " + i2 + '\n');
        sb.append("detection engine : " + i3 + '\n');
        StringBuilder sb2 = new StringBuilder();
        sb2.append("cause : ");
        // Causes print in insertion order; for example, a result with causes 8 and 16 ends with
        // the line cause : [8, 16].
        Object[] array = arrayList.toArray(new Integer[arrayList.size()]);
        sb2.append(Arrays.toString(array));
        sb2.append('\n');
        sb.append(sb2.toString());
        return sb.toString();
    }
}
