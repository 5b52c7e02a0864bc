/*
 * Callback that receives detected items and whitelist information from a bulk scan.
 */
package scan;

import java.util.List;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

public interface BulkProgress {
    void notifyDetectedItemInfo(List<AntiVirusOnAccessScanDetectedItem> list);

    void notifyWhiteListItemInfo(WhiteListInfo whiteListInfo);
}
