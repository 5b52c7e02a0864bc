/*
 * Callbacks for a write dialog: completion with a body string, or cancellation.
 */
package com.dorvira.alyac.sns.twitter;

public interface AYTwitterWriteDialogListener {
	public abstract void onComplete(String body);
	
	public abstract void onCancel();
}
