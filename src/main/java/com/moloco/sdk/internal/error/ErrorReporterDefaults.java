/*
 * Applies the default argument for ErrorReporter.reportError: when bit 2 of the mask is set, the
 * metadata is replaced by an empty ErrorMetadata before delegating.
 */
package com.moloco.sdk.internal.error;

public abstract class ErrorReporterDefaults {


    public static void reportError(ErrorReporter reporter, String message, ErrorMetadata metadata, int i, Object obj) {
        // A non-null trailing argument is rejected with UnsupportedOperationException before
        // anything is reported.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportError");
        }
        if ((i & 2) != 0) {
            metadata = new ErrorMetadata(null, 1, null);
        }
        reporter.reportError(message, metadata);
    }
}
