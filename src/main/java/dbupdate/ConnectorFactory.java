/*
 * Chooses the client used for database update requests from the current license type. Only
 * PREMIUM_CLOSE_NETWORK gets a LocalDatabaseConnector; it is configured with a data directory on
 * external storage, an extraction directory under the app's files directory and a fourteen-entry
 * URL table. Every other type gets a new HttpRequestClient. The connector then serves requests for
 * those URLs from local files instead of the network.
 */
package dbupdate;

import android.content.Context;
import android.os.Environment;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.io.File;

import app.license4.LicenseProvider;

import net.rentarex.BaseHttpClient;
import net.rentarex.HttpRequestClient;

public class ConnectorFactory {
    public static BaseHttpClient getConnector(Context context) {

        // A license type with no case here leaves the switch and falls through to the HTTP client
        // below.
        switch (LicenseProvider.getLicense(context).getLicenseType()) {
            case PREMIUM_CLOSE_NETWORK: {
                File extentionalStorage = Environment.getExternalStorageDirectory();
                // The connector looks in this directory for a data.zip that may carry newer data
                // than the one bundled with the app.
                File aycTopDir = new File(extentionalStorage, "ALYAC");

                LocalDatabaseConnector localConnector = new LocalDatabaseConnector(context);
                localConnector.dataDir = aycTopDir;
                File localUpdateDir = context.getFilesDir();
                // Extracted files live under update_local; the connector resolves every relative
                // path beneath it and replaces the whole directory on each unpack.
                localConnector.updateDir = new File(localUpdateDir, "update_local");
                // A slot's position is the case number executeRequest dispatches on, so entries
                // must stay in this order. Slots 11 and 13 are bare base URLs matched as prefixes.
                // A request under slot 11's base that exactly matches an earlier slot, such as the
                // ver.aly URL in slot 9, resolves to that earlier slot.
                localConnector.urls = new String[14];
                localConnector.urls[0] = AYCSourceWrapper.getDBUpdateCdnURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/ver.aly";
                localConnector.urls[1] = AYCSourceWrapper.getDBUpdateCdnURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/whitedb/white.dat";
                localConnector.urls[2] = AYCSourceWrapper.getDBUpdateCdnURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/blackdb/black.dat";
                localConnector.urls[3] = AYCSourceWrapper.getDBUpdateCdnURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/scanpatterndb/scanpattern.dat";
                localConnector.urls[4] = AYCSourceWrapper.getUpdateDBInfomationURL(LicenseProvider.getLicense(context).isFreeVersion());
                localConnector.urls[5] = AYCSourceWrapper.getDBUpdateCdnURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/smishingdb/selveza.dat";
                localConnector.urls[6] = AYCSourceWrapper.getSelvezaCdnURL() + "/ver.aly";
                localConnector.urls[7] = AYCSourceWrapper.getSelvezaCdnURL() + "/regular.aly";
                localConnector.urls[8] = AYCSourceWrapper.getSelvezaCdnURL() + "/exRegular.aly";
                localConnector.urls[9] = AYCSourceWrapper.getDexDBURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/ver.aly";
                localConnector.urls[10] = AYCSourceWrapper.getDexDBURL(LicenseProvider.getLicense(context).isFreeVersion()) + "/update.aly";
                localConnector.urls[11] = AYCSourceWrapper.getDexDBURL(LicenseProvider.getLicense(localConnector.context).isFreeVersion());
                localConnector.urls[12] = AYCSourceWrapper.getPremiumURL();
                localConnector.urls[13] = AYCSourceWrapper.getRepackageURL();
                return localConnector;
            }
        }
        HttpRequestClient httpConnector = new HttpRequestClient(context);
        return httpConnector;
    }


}
