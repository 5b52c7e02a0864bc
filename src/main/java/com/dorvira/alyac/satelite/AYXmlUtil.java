/*
 * Removes whitespace between adjacent tags and trims the ends, so parsers see no whitespace-only
 * text.
 */
package com.dorvira.alyac.satelite;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AYXmlUtil {
	public static String getXmlRawData(String Data) {
		Pattern p = Pattern.compile(">\\s*<");
		Matcher m = p.matcher(Data);
		String rawXMLData = m.replaceAll("><").trim();
		return rawXMLData;
	}
}
