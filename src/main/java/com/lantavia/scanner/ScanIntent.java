/*
 * Holds the string and integer constants that scan progress and result broadcasts share: action
 * names, progress-type codes and extra keys.
 */
package com.lantavia.scanner;

public final class ScanIntent
{
	public static final class INTENT_ACTION
	{
		/**
		 * Each action is prefixed with the scanner package name, which keeps it distinct from
		 * actions defined by other apps. Install, mount, download and remote scans each have their
		 * own result action.
		 */
		public static final String ON_INSTALL_SCAN_PROGRESS = "com.lantavia.scanner.ON_INSTALL_SCAN_PROGRESS";
		public static final String ON_MOUNT_SCAN_PROGRESS = "com.lantavia.scanner.ON_MOUNT_SCAN_PROGRESS";
		public static final String ON_INSTALL_SCAN_RESULT = "com.lantavia.scanner.ON_INSTALL_SCAN_RESULT";
		public static final String ON_MOUNT_SCAN_RESULT = "com.lantavia.scanner.ON_MOUNT_SCAN_RESULT";
		public static final String ON_DOWNLOAD_SCAN_RESULT = "com.lantavia.scanner.ON_DOWNLOAD_SCAN_RESULT";
		public static final String ON_REMOTE_SCAN_RESULT = "com.lantavia.scanner.ON_REMOTE_SCAN_RESULT";
	}

	public static final class PROGRESS_TYPE
	{
		/**
		 * Progress types run from 0 to 4 with no gaps.
		 */
		public static final int IDLE                = 0;
		public static final int BUILDING_PKG_LIST   = 1;
		public static final int ANALYZING           = 2;
		public static final int ASKING_CLOUD        = 3;
		public static final int UNKNOWN             = 4;
	}

	public static final class INTENT_XTRAS
	{
		/**
		 * Each key's value equals its constant name.
		 */
		public static final String PACKAGE_ANALYZED = "PACKAGE_ANALYZED";
		public static final String RESULT_LIST = "RESULT_LIST";
		public static final String RESULT = "RESULT";
		public static final String PROGRESS_TYPE = "PROGRESS_TYPE";
		public static final String DURATION = "DURATION";
		public static final String PROGRESS = "PROGRESS";
		public static final String SCANNED_COUNT = "SCANNED_COUNT";
		public static final String TO_SCAN_COUNT = "TO_SCAN_COUNT";
	}
}
