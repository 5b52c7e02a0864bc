/*
 * Callbacks AYSateliteMgr posts on its handler: before a request, on its decrypted reply or error,
 * and after it ends.
 */
package com.dorvira.alyac.satelite;

public interface AYSateliteReceiver {
	public void onSateLiteError(int netState, String Error);
	public void onSateLiteReceived(int netState, String dataXml);
	public void onSateLitePreOperation(int netState);
	public void onSateLitePostOperation(int netState);
}
