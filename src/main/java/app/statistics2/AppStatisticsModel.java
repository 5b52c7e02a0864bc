/*
 * Row holding a statistics JSON string keyed by its timestamp.
 */
package app.statistics2;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AppStatisticsModel extends BaseModel {

    public Long timestamp;

    public String statisticsJsonData;
}
