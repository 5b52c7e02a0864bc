/*
 * Callbacks a scan reports to: a group starting, per-item progress, a group finishing.
 */
package app.scan4;

import app.cleanup.JunkGroup;

public abstract interface ScanListener {
	public abstract void onFinishGroup(JunkGroup paramJunkGroup);

	public abstract void onProgress(int paramInt, String pkgName, String itemName);

	public abstract void onStartGroup(JunkGroup paramJunkGroup);
}
