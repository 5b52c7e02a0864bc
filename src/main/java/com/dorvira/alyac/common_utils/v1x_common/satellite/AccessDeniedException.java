package com.dorvira.alyac.common_utils.v1x_common.satellite;

/**
 * The server refused the request (HTTP 403).
 */
public class AccessDeniedException extends Exception {
    public AccessDeniedException() {
        super("Access denied");
    }
}
