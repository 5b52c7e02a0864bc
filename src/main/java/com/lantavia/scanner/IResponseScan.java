package com.lantavia.scanner;

import androidx.annotation.MainThread;

import java.util.ArrayList;

/**
 * An Interface that receives scan results and scan progress callbacks
 */
public interface IResponseScan {

	/**
	 * Receives the results of a finished scan on the main thread. The count-based progress
	 * callback has an empty default, so implementers must override only this method and the
	 * package-based one.
	 */
	@MainThread
	void ResponseScanFinished(ArrayList<ResultInfo> list);

	/**
	 * Scan in progress callback reporting counts
	 *
	 * @param scannedCount {@link Integer} The number of packages that finished scan
	 * @param toScanCount {@link Integer} The total count of packages to be scanned
	 */
	@MainThread
	default void ResponseScanInProgress(int scannedCount, int toScanCount){}

	/**
	 * Scan in progress callback reporting the analyzed package
	 *
	 * @param progress {@link Integer} The progress that we receive from the scanning engine
	 * @param sPackage {@link String}  The name of the package that is analyzed
	 * @param progressType {@link Integer} The type of the progress that we receive from the scanning engine
	 */
	@MainThread
	void ResponseScanInProgress(int progress, String sPackage, int progressType);

}
