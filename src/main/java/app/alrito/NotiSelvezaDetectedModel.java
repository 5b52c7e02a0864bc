/*
 * Holds one detected-message record and turns its stored text and status codes back into values.
 * The four-argument constructor fills it from a DetectionResult. It stamps time with the current
 * epoch milliseconds, stores the causes as Arrays.toString text, and starts the report state at
 * REPORT_NOT_REQUEST with zero reportId and reportDate. getCauseList parses the cause text back
 * into integers, and the status predicates classify reportStatus, with one code counting toward
 * two of them.
 */
package app.alrito;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.selveza.DetectionResult;

/**
 * One detected message. NotiSelvezaDetectedModelAdapter maps the columns. whiteApp has no column
 * there, so it is not stored and reads back false.
 */
public class NotiSelvezaDetectedModel extends BaseModel {
    /**
     * Codes held in reportStatus. REPORT_ANALYSIS_DELAY counts as both delayed and progressing in
     * the predicates below.
     */
    public static final int REPORT_NOT_REQUEST = 0;
    public static final int REPORT_SUCCESS = 1;
    public static final int REPORT_ANALYSIS_PROGRESSING = 2;
    public static final int REPORT_ANALYSIS_DELAY = 3;
    public static final int REPORT_ANALYSIS_SUCCESS = 4;
    public static final int REPORT_ANALYSIS_FAIL = 5;

    public static final int LEVEL_SAFE = 0;
    public static final int LEVEL_DOUBT = 1;
    public static final int LEVEL_DANGER = 2;

    public long id;

    public Long time;

    public String content;

    public String packageName;

    public String appName;

    public String shortUrl;

    public String expanderUrl;

    /**
     * Cause codes as bracketed, comma-separated text, e.g. "[1, 3]", as the constructor writes
     * them.
     */
    public String causeArray;

    public Integer level;

    public Integer reportStatus;

    public Long reportId;

    public Long reportDate;

    public boolean whiteApp = false;

    /**
     * Parses causeArray: "[1, 3]" loses its brackets to become "1, 3", splits into "1" and " 3",
     * and each trimmed piece becomes 1 and 3. Null, empty or "[]" give an empty immutable list; a
     * piece that is not a decimal integer makes Integer.parseInt throw NumberFormatException.
     */
    public List<Integer> getCauseList() {
        if (TextUtils.isEmpty(causeArray)) {
            return Collections.emptyList();
        }

        String causeStr = causeArray.replace("[", "").replaceAll("]", "").trim();
        if (causeStr.isEmpty()) {
            return Collections.emptyList();
        }
        String[] splitArray = causeStr.split(",");
        // A string made only of commas splits into zero pieces, because String.split drops
        // trailing empty strings.
        if (splitArray.length == 0) {
            return Collections.emptyList();
        }
        List<Integer> causeList = new ArrayList<>(splitArray.length);
        for (String cause : splitArray) {
            int causeInt = Integer.parseInt(cause.trim());
            causeList.add(causeInt);
        }
        return causeList;
    }

    /**
     * Each status predicate unboxes reportStatus, so calling one while it is null throws
     * NullPointerException.
     */
    public boolean isAnalysisDelay() {
        return reportStatus == REPORT_ANALYSIS_DELAY;
    }

    public boolean isAnalysisFail() {
        return reportStatus == REPORT_ANALYSIS_FAIL;
    }

    public boolean isAnalysisProgressing() {
        return reportStatus == REPORT_ANALYSIS_PROGRESSING || reportStatus == REPORT_ANALYSIS_DELAY;
    }

    public boolean isAnalysisSuccess() {
        return reportStatus == REPORT_ANALYSIS_SUCCESS;
    }

    public boolean isNotRequest() {
        return reportStatus == REPORT_NOT_REQUEST;
    }

    /**
     * True for every status other than REPORT_NOT_REQUEST, failures included.
     */
    public boolean isSendReport() {
        return reportStatus != REPORT_NOT_REQUEST;
    }

    public boolean isWhiteApp() {
        return whiteApp;
    }

    public void setWhiteApp(boolean whiteApp) {
        this.whiteApp = whiteApp;
    }

    public NotiSelvezaDetectedModel() {
    }

    public NotiSelvezaDetectedModel(String packageName, String appName, String content, DetectionResult detectionResult) {
        this.packageName = packageName;
        this.appName = appName;
        this.content = content;

        this.level = detectionResult.getDetectionLevel();
        this.time = System.currentTimeMillis();

        // Sizing the array to the list lets toArray fill it in place before Arrays.toString
        // formats it.
        Integer[] array = new Integer[detectionResult.getDetectionCauses().size()];
        this.causeArray = Arrays.toString(detectionResult.getDetectionCauses().toArray(array));
        this.shortUrl = detectionResult.getDetectionUrl();
        this.expanderUrl = detectionResult.getDetectionLastUrl();
        this.reportStatus = REPORT_NOT_REQUEST;
        this.reportId = 0L;
        this.reportDate = 0L;
    }
}
