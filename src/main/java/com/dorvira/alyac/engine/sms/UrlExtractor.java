package com.dorvira.alyac.engine.sms;

import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

/** Finds the web addresses in a message; an address without a scheme gets "http://". */
class UrlExtractor {
	static ArrayList<String> extractUrls(Context context, String message) {
		ArrayList<String> urls = new ArrayList<String>();
		if (message == null) {
			return urls;
		}
		Matcher matcher = Patterns.WEB_URL.matcher(message);
		while (matcher.find()) {
			String url = matcher.group();
			String lower = url.toLowerCase();
			if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
				url = "http://" + url;
			}
			if (!urls.contains(url)) {
				urls.add(url);
			}
		}
		return urls;
	}
}
