/*
 * An unchecked exception; andExtraLog sends a message to Firebase logging and returns this
 * exception, so one statement can log and throw.
 */
package com.bd.android.shared;

public class NotInitializedException extends RuntimeException {
	private static final long serialVersionUID = -5676258525325950603L;

	public NotInitializedException(String detailMessage) {
		super(detailMessage);
	}

	public RuntimeException andExtraLog(String detailMessage) {
		BDUtils.logToFirebase(detailMessage);
		return this;
	}

}
