/*
 * Stores one message detection result, persisted through DetectedModelAdapter. The four-argument
 * constructor copies the sender numbers, text, level, cause codes and URLs from a DetectionResult
 * and stamps the current time. It starts the report fields at REPORT_NOT_REQUEST and zero. Cause
 * codes live in causeArray as one bracketed string that getCauseList turns back into integers, and
 * the is helpers classify reportStatus.
 */
package app.alrito;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.selveza.DetectionResult;

public class DetectedModel extends BaseModel {

    public static final int LEVEL_SAFE = 0;
    public static final int LEVEL_DOUBT = 1;
    public static final int LEVEL_DANGER = 2;

    public static final int REPORT_NOT_REQUEST = 0;
    public static final int REPORT_SUCCESS = 1;
    public static final int REPORT_ANALYSIS_PROGRESSING = 2;
    public static final int REPORT_ANALYSIS_DELAY = 3;
    public static final int REPORT_ANALYSIS_SUCCESS = 4;
    public static final int REPORT_ANALYSIS_FAIL = 5;

    public long id;

    public Long time;

    public String content;
    public String phoneNumber;
    public String displayPhoneNumber;

    public String shortUrl;
    public String expanderUrl;

    public String causeArray;

    public Integer level;

    public Integer reportStatus;

    public Long reportId;

    public Long reportDate;

    /**
     * No-argument form used by the adapter's newInstance before loadFromCursor fills the fields.
     */
    public DetectedModel() {

    }

    public List<Integer> getCauseList(){
        if(TextUtils.isEmpty(causeArray)){
            return Collections.emptyList();
        }

        // Example: "[3, 12]" loses its brackets, splits into "3" and " 12", and each entry is
        // trimmed before parsing, giving [3, 12].
        String []resultArray = causeArray.replace("[", "").replaceAll("]", "").trim().split(",");
        // A value made only of commas, such as ",", splits into no entries because split drops
        // trailing empty strings.
        if(resultArray.length == 0 ){
            return Collections.emptyList();
        }

        List<Integer> list = new ArrayList<>(resultArray.length);
        for (String s : resultArray) {
            // an empty cause list is stored as "[]" and splits into one empty entry
            if (s.trim().isEmpty()) {
                continue;
            }
            // A non-numeric entry makes Integer.valueOf throw NumberFormatException.
            list.add(Integer.valueOf(s.trim()));
        }
        return list;
    }

    public boolean isNotRequest(){
        // Each helper unboxes reportStatus, so it must hold a value before these are called; the
        // four-argument constructor sets it.
        return reportStatus == REPORT_NOT_REQUEST;
    }

    public boolean isSendReport(){
        return reportStatus != REPORT_NOT_REQUEST;
    }

    public boolean isAnalysisProgressing(){
        // The delay state also counts as progressing, so a caller that checks only for progress
        // covers both states.
        return reportStatus == REPORT_ANALYSIS_PROGRESSING || reportStatus == REPORT_ANALYSIS_DELAY;
    }

    public boolean isAnalysisDelay(){
        return reportStatus == REPORT_ANALYSIS_DELAY;
    }

    public boolean isAnalysisSuccess(){
        return reportStatus == REPORT_ANALYSIS_SUCCESS;
    }

    public boolean isAnalysisFail(){
        return reportStatus == REPORT_ANALYSIS_FAIL;
    }

    public DetectedModel(String diplayPhoneNumber, String phoneNumber, String message, DetectionResult detectionResult) {
        this.displayPhoneNumber = diplayPhoneNumber;
        this.phoneNumber = phoneNumber;

        this.content = message;

        this.level = detectionResult.getDetectionLevel();
        this.time = System.currentTimeMillis();

        // Arrays.toString yields the "[a, b]" form that getCauseList strips and splits; an empty
        // cause list becomes "[]".
        this.causeArray = Arrays.toString(detectionResult.getDetectionCauses().toArray(new Integer[detectionResult.getDetectionCauses().size()]));

        this.shortUrl = detectionResult.getDetectionUrl();
        this.expanderUrl = detectionResult.getDetectionLastUrl();

        this.reportStatus = REPORT_NOT_REQUEST;
        this.reportDate = this.reportId = 0L;
    }
}
