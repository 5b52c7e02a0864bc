// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the error for a request made with no network.
package com.navercorp.nid.core.exception;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    public NoConnectivityException() {
        super("No network connectivity");
    }
}
