/*
 * Row object for the `VirusDetectedCleanStatisticsModel` table; the argument constructor sets
 * status to STATUS_PENDING.
 */
package app.statistics2;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class VirusDetectedCleanModel extends BaseModel {
    public final static int STATUS_PENDING = 0;
    public final static int STATUS_REQUEST = 1;
    public final static int STATUS_DONE = 2;
    public long primaryId;

    /**
     * Boxed so it can be null; the no-argument constructor leaves it null.
     */
    public Long virusID;

    public int type;

    public int status; // pending, request, done

    public String statisticsJsonData;

    public VirusDetectedCleanModel() {
    }

    public VirusDetectedCleanModel(final long virusID, final int type, final String statisticsJsonData) {
        this.virusID = virusID;
        this.type = type;
        this.statisticsJsonData = statisticsJsonData;
        status = STATUS_PENDING;
    }
}
