/*
 * Outcome of cleaning one item; AntivirusCleanRequest posts None when an uninstall leaves the
 * package installed.
 */
package antivirus.scan3;

public enum CleanResult {
	Fail,
	Success,
	None;
}
