package com.lantavia.scanner;

import androidx.annotation.VisibleForTesting;

/**
 * Entity used to save an exception and the MD5 of the last scanned file.
 * */
public class BDAVRevertScan {
    /**
     * Fields are package-private. The public accessors are marked for test use only.
     */
    Throwable exception;
    String lastScannedFileMd5;

    @VisibleForTesting
    public BDAVRevertScan(Throwable exception, String lastScannedFileMd5) {
        this.exception = exception;
        this.lastScannedFileMd5 = lastScannedFileMd5;
    }
    @VisibleForTesting
    public Throwable getException() {
        return exception;
    }

    @VisibleForTesting
    public String getLastScannedFileMd5() {
        return lastScannedFileMd5;
    }
}
