/*
 * Base DBFlow model adding a timestamp field that defaults to 0, plus a 365-day history limit
 * constant.
 */
package sysinfo.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class TimestampModel extends BaseModel {
    public static final int HISTORY_LIMIT_DAYS = 365;
    public static final String TIMESTAMP = "timestamp";
    public Long timestamp = Long.valueOf(0L);
}
