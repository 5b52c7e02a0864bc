/*
 * Single-method callback that receives the DownloadStatus of an engine download started through
 * downloadEngine.
 */
package kr.co.dravibex;

public interface DravibexDownloadListener {
	public abstract void onDownload(DravibexConstans.DownloadStatus status);
}
