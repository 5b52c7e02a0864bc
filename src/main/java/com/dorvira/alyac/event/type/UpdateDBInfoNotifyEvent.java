package com.dorvira.alyac.event.type;

/**
 * Posted when the database info line has been read: the download info, the database version
 * count and the date it is valid from.
 */
public class UpdateDBInfoNotifyEvent {
	private final String lastDBUpdateInfo;
	private final int lastDBUpdateCount;
	private final long lastDBUpdateDate;

	public UpdateDBInfoNotifyEvent(String lastDBUpdateInfo, int lastDBUpdateCount, long lastDBUpdateDate) {
		this.lastDBUpdateInfo = lastDBUpdateInfo;
		this.lastDBUpdateCount = lastDBUpdateCount;
		this.lastDBUpdateDate = lastDBUpdateDate;
	}

	public String getLastDBUpdateInfo() {
		return lastDBUpdateInfo;
	}

	public int getLastDBUpdateCount() {
		return lastDBUpdateCount;
	}

	public long getLastDBUpdateDate() {
		return lastDBUpdateDate;
	}
}
