package dummydata;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

import app.records.DummyConfig;
import app.records.DummyFaker;
import app.scan5.ModelBatchInserter;
import app.scan5.WifiConnectionRecorder;
import app.wifi2.FavoriteWifiModel;

/**
 * The Wi-Fi tables that the debug page fills with dummy rows: the Wi-Fi history and the favorite
 * networks.
 */
public enum DummyDataType {
    WIFI_HISTORY,
    FAVORITE_WIFI;

    public void generateDummy(@NonNull DummyConfig config) {
        if (this == WIFI_HISTORY) {
            WifiConnectionRecorder.INSTANCE.generateDummy(config);
            return;
        }
        DummyFaker faker = new DummyFaker();
        ArrayList<BaseModel> dummies = new ArrayList<>((int) config.getCount());
        for (int i = 0; i < config.getCount(); i++) {
            dummies.add(new FavoriteWifiModel(faker.internet().domainWord(), faker.internet().macAddress()));
        }
        new ModelBatchInserter().execute(dummies);
    }
}
