/*
 * Reads an optional start time and end time in milliseconds from a JSON object, keeping null for
 * any key that is absent.
 */
package billing;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class TimeRange {
    public final Long endTimeMillis;
    public final Long startTimeMillis;

    public TimeRange(JSONObject jsonObject) {
        // has is checked first because optLong returns 0 for a missing key, which would look like
        // a real 0; for example, {"endTimeMillis":5} gives a null start and an end of 5.
        this.startTimeMillis = jsonObject.has("startTimeMillis") ? Long.valueOf(jsonObject.optLong("startTimeMillis")) : null;
        this.endTimeMillis = jsonObject.has("endTimeMillis") ? Long.valueOf(jsonObject.optLong("endTimeMillis")) : null;
    }

    @Nullable
    public final Long getEndTimeMillis() {
        return this.endTimeMillis;
    }

    @Nullable
    public final Long getStartTimeMillis() {
        return this.startTimeMillis;
    }
}
