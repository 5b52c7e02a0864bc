/*
 * Database record of a threat found by an on-access scan, linking back to its scan item and
 * carrying an optional scan-result fragment beside the inherited threat details.
 */
package antivirus.scan;

public class AntiVirusOnAccessScanDetectedItem extends ThreatRecord {
    public ScanResultModel fragment;
    public AntiVirusOnAccessScanItemModel scanItem;

    public AntiVirusOnAccessScanDetectedItem() {
    }

    public AntiVirusOnAccessScanDetectedItem(int id, String pathPersec, String threatName, String threatPackage, String threatPosition, int threatType, boolean determineOnCloud) {
        super(id, pathPersec, threatName, threatPackage, threatPosition, threatType, determineOnCloud);
    }
}
