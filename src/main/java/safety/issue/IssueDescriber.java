/*
 * Builds a multi-line debugging text for an evaluator by checking which value interfaces it
 * implements. It appends one CRLF-terminated line per match in a fixed order: count, date,
 * percent, scan range, size, temperature, time. An evaluator implementing none of them yields an
 * empty string. CachedIssueEvaluator.toString delegates here.
 */
package safety.issue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.jetbrains.annotations.NotNull;

/**
 * Issue class 에 대한 디버깅 문자열을 생성/추가하는 책임을 가진다.
 */
public final class IssueDescriber {
    @NotNull
    public static final IssueDescriber INSTANCE = new IssueDescriber();

    @NotNull
    public final String build(@NotNull IssueEvaluator issue) {
        StringBuilder sb = new StringBuilder();

        if (issue instanceof CountIssue) {
            sb.append("count : " + ((CountIssue) issue).getCount() + "\r\n");
        }
        if (issue instanceof AnalysedDateIssue) {
            // A new formatter is created on each call and uses the default locale and the default
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            sb.append("date time : " + sdf.format(new Date(((AnalysedDateIssue) issue).getAnalysedDate())) + "\r\n");
        }
        if (issue instanceof PercentIssue) {
            sb.append("percent : " + ((PercentIssue) issue).getPercent() + "\r\n");
        }
        if (issue instanceof ScanRangeIssue) {
            sb.append("scan range : " + ((ScanRangeIssue) issue).getScanRange().name() + "\r\n");
        }
        if (issue instanceof SizeIssue) {
            sb.append("size : " + ((SizeIssue) issue).getSize() + "\r\n");
        }
        if (issue instanceof TemperatureIssue) {
            sb.append("temperature : " + ((TemperatureIssue) issue).getTemperature() + "\r\n");
        }
        if (issue instanceof TimeIssue) {
            TimeIssue timeIssue = (TimeIssue) issue;
            // Hours come from the whole value, while minutes and seconds use remainders. For
            // example, 3725000 ms gives 1 h; the hour remainder of 125000 ms gives 2 m, and the
            // minute remainder of 5000 ms gives 5 s.
            long hour = TimeUnit.MILLISECONDS.toHours(timeIssue.getTime());
            long min = TimeUnit.MILLISECONDS.toMinutes(timeIssue.getTime() % TimeUnit.HOURS.toMillis(1));
            long sec = TimeUnit.MILLISECONDS.toSeconds(timeIssue.getTime() % TimeUnit.MINUTES.toMillis(1));

            sb.append("time : " + hour + " h : " + min + " m : " + sec + " s\r\n");
        }
        return sb.toString();
    }
}
