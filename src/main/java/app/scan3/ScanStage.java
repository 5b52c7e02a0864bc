/*
 * Twelve NotificationContentType scan stages: five pairs, each with a Reserved variant, plus two
 * finished values.
 */
package app.scan3;

public enum ScanStage implements NotificationContentType {
	ScanPrepare,
	ReservedScanPrepare,
	AppScanProgressing,
	FileScanProgressing,
	APKFileScanProgressing,
	CloudScanProgressing,
	ReservedAppScanProgressing,
	ReservedFileScanProgressing,
	ReservedAPKFileScanProgressing,
	ReservedCloudScanProgressing,
	ScanFinishedSafe,
	ScanFinishedDangerous;
}
