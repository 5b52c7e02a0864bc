/*
 * Callbacks reporting a dialog's outcome: completion with a values Bundle, two error types, or
 * cancellation.
 */
package com.dorvira.alyac.sns.twitter;

import android.os.Bundle;

public interface AYTwitterDialogListener {
	public abstract void onComplete(Bundle values);
	
	public abstract void onTwitterError(AYTwitterError e);
	
	public abstract void onError(AYTwitterDialogError e);
	
	public abstract void onCancel();
}
