package app.scan3;

/**
 * It mirrors the constants of ScanState but is a distinct type, so values of the two never compare
 * equal.
 */
public enum ScanOutcome implements NotificationContentType {
	ScanProgressing,

	// any detection
	ScanFinishedDetected,

	// no issue has been detected
	ScanFinishedNoDetected
}
