package app.statistics.url;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.statistics2.UrlStatisticAdapter;
import app.statistics2.UrlStatisticModel;

/**
 * Records each URL seen in scanned messages once per package, while the statistics policy enables
 * URL statistics.
 */
public enum UrlCollector {
    INSTANCE;

    public volatile boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void collectIfNotExist(String url, String packageName) {
        if (!enable) {
            return;
        }

        UrlStatisticModel saved = SQLite.select()
                .from(UrlStatisticModel.class)
                .where(UrlStatisticAdapter.url.eq(url))
                .and(UrlStatisticAdapter.packageName.eq(packageName))
                .querySingle();
        if (saved == null) {
            new UrlStatisticModel(url, packageName).save();
        }
    }
}
