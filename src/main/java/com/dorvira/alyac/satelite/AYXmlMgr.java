package com.dorvira.alyac.satelite;

import android.util.Pair;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYDBPreference;

import java.util.ArrayList;

import pkgdata.ScoreXmlParser;

/**
 * Writes the request documents that AYSateliteMgr sends. getHeader is the envelope: its
 * $[rawData] is replaced by the encrypted document.
 */
public class AYXmlMgr {

	public String getHeader() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><request><deviceHash>"
				+ AYApp.getInstance().getDBPreference().getDeviceHash().getValue()
				+ "</deviceHash><rawData>$[rawData]</rawData></request>";
	}

	/** One item of packageName and versionCode per package. */
	public String makeSafeScoreXml(ArrayList<Pair<String, Integer>> packs) throws Exception {
		return ScoreXmlParser.makeSafeScoreXml(packs);
	}

	/** The versions of the lists held, so that the server answers with the newer ones. */
	public String makeUpdateXml() {
		AYDBPreference pref = AYApp.getInstance().getDBPreference();
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<updateInfo>\n"
				+ "<whiteListVersion>" + pref.getWhiteListVersion().getValue() + "</whiteListVersion>\n"
				+ "<blackListVersion>" + pref.getBlackListVersion().getValue() + "</blackListVersion>\n"
				+ "<permissionVersion>" + pref.getPermissionGroupScoreVersion().getValue() + "</permissionVersion>\n"
				+ "<scanPatternVersion>" + pref.getScanPatternVersion().getValue() + "</scanPatternVersion>\n"
				+ "</updateInfo>";
	}

	public String makeSettingsXml(int versionCode) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<versionCode>" + versionCode
				+ "</versionCode>\n</settings>";
	}
}
