package app.scan3;

/**
 * This is distinct from ScanOutcome despite having the same constant names.
 */
public enum ScanState implements NotificationContentType {
	ScanProgressing, // scanning
	ScanFinishedDetected, // has issue
	ScanFinishedNoDetected // no issue
}
