package com.dorvira.alyac.common_utils.v1x_common.satellite;

/**
 * The request was stopped because the user cancelled it.
 */
public class UserCancelException extends Exception {
    public UserCancelException() {
        super("Cancelled by user");
    }
}
