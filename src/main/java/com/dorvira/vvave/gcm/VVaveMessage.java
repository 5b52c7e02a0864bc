package com.dorvira.vvave.gcm;

import android.content.Context;
import android.os.Bundle;

/**
 * A pushed message read from its data: "title", "message", "url", "type" (a VVaveMessageType
 * name, ETC when unknown), "action" (a VVaveAction name, NONE when unknown) and "priority"
 * ("high" for a high-priority notification).
 */
public class VVaveMessage {
	public String title;
	public String text;
	public String url;
	public VVaveMessageType type;
	public VVaveAction action;
	public boolean highPriority;

	public VVaveMessage(Context context, Bundle data) {
		title = valueOf(data, "title");
		text = valueOf(data, "message");
		url = valueOf(data, "url");
		type = VVaveMessageType.ETC;
		for (VVaveMessageType candidate : VVaveMessageType.values()) {
			if (candidate.name().equalsIgnoreCase(valueOf(data, "type"))) {
				type = candidate;
			}
		}
		action = VVaveAction.NONE;
		for (VVaveAction candidate : VVaveAction.values()) {
			if (candidate.name().equalsIgnoreCase(valueOf(data, "action"))) {
				action = candidate;
			}
		}
		highPriority = "high".equalsIgnoreCase(valueOf(data, "priority"));
	}

	private static String valueOf(Bundle data, String key) {
		Object value = data.get(key);
		return value == null ? "" : value.toString();
	}
}
