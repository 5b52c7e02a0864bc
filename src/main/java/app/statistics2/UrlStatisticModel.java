/*
 * Row object for the `UrlStatisticsModel` table, filled and saved through UrlStatisticAdapter;
 * timestamp defaults to creation time in milliseconds.
 */
package app.statistics2;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UrlStatisticModel extends BaseModel {
    public long id;

    public long timestamp = System.currentTimeMillis();

    public String packageName;

    public String url;

    public UrlStatisticModel() {
    }

    public UrlStatisticModel(final String url, final String packageName) {
        this.url = url;
        this.packageName = packageName;
    }
}
