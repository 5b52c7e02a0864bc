package com.moloco.sdk.internal.error;

import org.jetbrains.annotations.NotNull;

/**
 * Callers that omit metadata go through ErrorReporterDefaults, which supplies it.
 */
public interface ErrorReporter  {

    /**
     * Function that reports an error.
     */
    void reportError(@NotNull String message, @NotNull ErrorMetadata metadata);
}
