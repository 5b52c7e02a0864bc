/*
 * Maps permission names to label and description string-resource names read from an asset XML,
 * then resolves those names against the app's own resources. The map is filled once in the
 * constructor, and lookups of an unknown permission return an empty string.
 */
package com.dorvira.alyac.engine.prog;

import android.content.res.Resources;
import android.util.Pair;

import com.dorvira.alyac.AYApp;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AYPermDescriptor {
	Map<String,Pair<String,String>> permMap = new HashMap<String,Pair<String,String>>();
	Resources res = AYApp.getInstance().getResources();
	String packName = AYApp.getInstance().getPackageName();
	
	public AYPermDescriptor()
	{
		makePermMap();
	}
	
	public void makePermMap() {
		InputStream in = null;
		try {

			in = res.getAssets().open("default_info2.xml");
			// The whole asset is read with one read sized by available() and decoded with the
			// platform default charset.
			byte[] data = new byte[in.available()];
			in.read(data);
			String str = new String(data);
			XmlPullParser par = XmlPullParserFactory.newInstance().newPullParser();
			par.setInput(new StringReader(str));
			int eventType = par.getEventType();
			
			String perm;
			String first;
			String second;
			String nameSpace;
			// Label and description attributes are expected as references such as
			// "@string/perm_sms", and dropping the prefix leaves "perm_sms" for getIdentifier.
			String preFix = "@string/";
			int preFixLen = preFix.length();
			
			while(eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlPullParser.START_TAG:
					if(par.getName().equals("permission")) {
						nameSpace = par.getNamespace();
						// Attributes are looked up by the literal name "android:name" within the
						// tag's namespace.
						perm = par.getAttributeValue(nameSpace, "android:name");
						first = par.getAttributeValue(nameSpace, "android:label").substring(preFixLen);
						second = par.getAttributeValue(nameSpace, "android:description").substring(preFixLen);
						permMap.put(perm,Pair.create(first, second));
					}
					break;
				}
				eventType = par.next();
			}
		}catch(Exception e) {
		}finally {
			if(in != null) {
				try {
					in.close();
				}catch(Exception e) {
				}
			}
		}
	}
	
	public boolean isExist(String perm) {
		return permMap.containsKey(perm);
	}
	
	public String getPermLabel(String perm) {
		if(permMap.containsKey(perm) == false) return "";
		// A name with no matching string resource gives id 0, for which Resources.getString
		// throws.
		return getString(res.getIdentifier(permMap.get(perm).first,"string",packName));
	}
	
	public String getPermDescription(String perm) {
		if(permMap.containsKey(perm) == false) return "";
		return getString(res.getIdentifier(permMap.get(perm).second,"string",packName));
	}

	public String getString(int id) {
		return res.getString(id);
	}
	
}
