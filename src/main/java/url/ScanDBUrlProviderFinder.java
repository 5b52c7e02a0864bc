package url;

import java.util.List;

import app.scandb.ScanDBUrlProviderType;
import app.update.UpdateConfig;

public final class ScanDBUrlProviderFinder {
    private ScanDBUrlProviderFinder() {
    }

    /** The config of the given server type, or null when the list has none. */
    public static UpdateConfig findType(List<UpdateConfig> configs, ScanDBUrlProviderType type) {
        if (configs == null) {
            return null;
        }
        for (UpdateConfig config : configs) {
            if (config.getType() == type) {
                return config;
            }
        }
        return null;
    }
}
