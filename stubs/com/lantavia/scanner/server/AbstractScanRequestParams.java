// Stand-in for the vendor AV SDK's scan-message base (com.lantavia.scanner.server), which Maven Central doesn't serve: a request id and the Bundle form sent between the app and its scan service.
package com.lantavia.scanner.server;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractScanRequestParams {
    private static final AtomicInteger NEXT_REQUEST_ID = new AtomicInteger(1);

    public int requestId;

    public abstract Bundle toBundle();

    /** A new id for each request this process sends. */
    protected static int generateRequestId() {
        return NEXT_REQUEST_ID.getAndIncrement();
    }
}
