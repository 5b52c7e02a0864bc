package app.update;

import app.scandb.ScanDBUrlProviderType;
import net.rentarex.BaseHttpClient;

/**
 * One update server: its type, the connector that talks to it and its base address. The address
 * is a setting (see ScannerModule.provideScanDBUrlProvider); with none set, the update fails.
 */
public final class UpdateConfig {
    private final ScanDBUrlProviderType type;
    private final BaseHttpClient satelliteConnector;
    private final String baseUrl;

    public UpdateConfig(ScanDBUrlProviderType type, BaseHttpClient satelliteConnector, String baseUrl) {
        this.type = type;
        this.satelliteConnector = satelliteConnector;
        this.baseUrl = baseUrl == null || baseUrl.isEmpty() || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public ScanDBUrlProviderType getType() {
        return type;
    }

    public BaseHttpClient getSatelliteConnector() {
        return satelliteConnector;
    }

    /** Base address of the database files (ver.aly, whitedb/, blackdb/, ...), ending in "/". */
    public String getDBUpdateCdnURL() {
        return baseUrl;
    }

    /** Address of the update notice that follows an update. */
    public String getDBUpdateInformationURL() {
        return baseUrl + "dbinfo";
    }
}
