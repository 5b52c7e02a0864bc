package com.dorvira.alyac.engine.sms;

import java.util.ArrayList;

/** The addresses that one judge has visited, in order, and whether an APK was found. */
class UrlTracker {
	final AYSelvezaJudge judge;
	final ArrayList<String> visitedUrls = new ArrayList<String>();
	boolean apkFound = false;

	UrlTracker(AYSelvezaJudge judge) {
		this.judge = judge;
	}

	void addUrl(String url) {
		visitedUrls.add(url);
	}

	ArrayList<String> copyUrls() {
		return new ArrayList<String>(visitedUrls);
	}
}
