/*
 * Callbacks for a request stopped by the user's network settings, each given the request's state
 * code.
 */
package com.dorvira.alyac.satelite;

public interface AYSateliteCancelHandler {
	public void onCanceledWithWifiDisabled(int netState);
	public void onCanceledWith3GDiabled(int netState);
}
