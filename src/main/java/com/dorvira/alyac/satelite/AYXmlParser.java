/*
 * Turns an XML string into one of three result objects chosen by its root element: a package score
 * map, update data (scan patterns, permission groups, white and black lists), or settings flags.
 * The constructor removes whitespace between tags, opens one XmlPullParser and reads the root
 * name, and parse() then dispatches on that name. Every parse routine and helper moves the same
 * shared parser forward. Each helper starts on its own start tag and returns once it reaches its
 * closing tag, and the outer loop's next() then moves past that tag. XML and I/O errors in the
 * top-level routines are printed, and whatever was gathered before the error is returned.
 */
package com.dorvira.alyac.satelite;

import android.util.Pair;

import com.dorvira.alyac.database.types.AYPackBlackList;
import com.dorvira.alyac.database.types.AYPackBlackListDetail;
import com.dorvira.alyac.database.types.AYPackWhiteList;
import com.dorvira.encryptor.AYBase64;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AYXmlParser {
	/**
	 * Holds one scan pattern: its name text, the bytes produced by AYBase64.decode from its data
	 * text, and its integer score. getScanItem fills it.
	 */
	public static class scanPatternItem {
		String name;
		byte[] data;
		int score;
		
		public String getName() {
			return name;
		}
		
		public byte[] getData() {
			return data;
		}
		
		public int getScore() {
			return score;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public void setData(byte[] data) {
			this.data = data;
		}
		
		public void setScore(int score) {
			this.score = score;
		}
	}
	
	/*
	 * < xmlParsedData Interface >
	 *  - 파싱 된 데이터를 저장하는 클래스를 위한 인터페이스
	 *  - 각 클래스에서 인터페이스를 상속받아 구현
	 *  - parse() 함수의 리턴형은 xmlParsedData이며, 실제 구현 시 파싱 타입별로 각각 형변환해서 리턴
	 */
	public interface xmlParsedData {
		
	}
	
	/*
	 * < xmlDataUpdate class >
	 *  - 권한, 패턴/화이트리스트/블랙리스트 데이터를 저장하기 위한 클래스
	 */
	public static class xmlDataUpdate implements xmlParsedData {
		ArrayList<scanPatternItem> scanData;
		ArrayList<AYPackWhiteList> whiteList;
		ArrayList<AYPackBlackList> blackList;
		ArrayList<AYPackBlackListDetail> blackDetailList;
		/**
		 * Each version code comes from its section's versionCode text and stays 0 when the section
		 * has none.
		 */
		int whiteVersionCode;
		int blackVersionCode;
		int permVersionCode;
		int scanVersionCode;
		/**
		 * Each entry pairs a list of permission groups with the item's score; each group holds the
		 * permission names read from one subItem.
		 */
		ArrayList<Pair<ArrayList<ArrayList<String>>, Double> > permData;/*<permissionSet, Score> */
		
		public int getWhiteVersionCode() {
			return whiteVersionCode;
		}

		public int getBlackVersionCode() {
			return blackVersionCode;
		}

		public void setWhiteVersionCode(int whiteVersionCode) {
			this.whiteVersionCode = whiteVersionCode;
		}

		public void setBlackVersionCode(int blackVersionCode) {
			this.blackVersionCode = blackVersionCode;
		}

		public xmlDataUpdate()
		{
			scanData = new ArrayList<scanPatternItem>();
			permData = new ArrayList<Pair<ArrayList<ArrayList<String>>,Double>>();
			whiteList = new ArrayList<AYPackWhiteList>();
			blackList = new ArrayList<AYPackBlackList>();
			blackDetailList = new ArrayList<AYPackBlackListDetail>();
		}
		
		public void pushWhiteListItem(byte Type, String body) {
			whiteList.add(new AYPackWhiteList(body, Type));
		}

		public void pushBlackListItem(byte Type, String body, long size) {
			blackList.add(new AYPackBlackList(body, Type, size));	
		}
		
		/**
		 * The package always goes into the black list. It goes into the detail list only when a
		 * malware name was read; with a null name this overload falls back to the three-argument
		 * one.
		 */
		public void pushBlackListItem(byte Type, String body, long size, int packPoint, String malName) {
			if(malName != null) {
				blackList.add(new AYPackBlackList(body, Type, size));
				blackDetailList.add(new AYPackBlackListDetail(body, packPoint, malName, size));
			}
			else {
				pushBlackListItem(Type, body, size);
			}
		}
		
		public ArrayList<AYPackWhiteList> getWhiteList() {
			return whiteList;
		}
		
		public ArrayList<AYPackBlackList> getBlackList() {
			return blackList;
		}
		
		public ArrayList<AYPackBlackListDetail> getBlackDetailList() {
			return blackDetailList;
		}
		
		public int getPermVersionCode() {
			return permVersionCode;
		}

		public ArrayList<Pair<ArrayList<ArrayList<String>>, Double> > getPermData() {
			return permData;
		}
		
		public int getScanVersionCode() {
			return scanVersionCode;
		}

		public ArrayList<scanPatternItem> getScanData() {
			return scanData;
		}
		
		public void setPermVersionCode(int permVersionCode) {
			this.permVersionCode = permVersionCode;
		}
	
		public void addPermData(Pair<ArrayList<ArrayList<String>>, Double> permData) {
			this.permData.add(permData);
		}
		
		public void setScanVersionCode(int scanVersionCode) {
			this.scanVersionCode = scanVersionCode;
		}
	
		public void addScanData(scanPatternItem scanData) {
			this.scanData.add(scanData);
		}
	}
	
	/*
	 * < xmlDataSettings class >
	 *  - "settings" 태그 항목을 위한 파싱 데이터를 저장하기 위한 클래스
	 */
	public static class xmlDataSettings implements xmlParsedData {
		boolean updateInfo = false;
		boolean packageUpdateInfo = false;
		String broadCastMessage = null;
		String updateURL = null;
		/**
		 * Only parseSettings sets this: a packageUpdateInfo value of 1 sets it false and 2 sets it
		 * true. Otherwise it keeps the default false.
		 */
		boolean certHashFail;
		
		public boolean isUpdateInfo() {
			return updateInfo;
		}

		public boolean isPackageUpdateInfo() {
			return packageUpdateInfo;
		}

		public String getBroadCastMessage() {
			return broadCastMessage;
		}

		public void setUpdateInfo(boolean updateInfo) {
			this.updateInfo = updateInfo;
		}
		
		public void setPackageUpdateInfo(boolean packageUpdateInfo) {
			this.packageUpdateInfo = packageUpdateInfo;
		}
		
		public void setBroadCastMessage(String broadCastMessage) {
			this.broadCastMessage = broadCastMessage;
		}

		public String getUpdateURL() {
			return updateURL;
		}

		public void setUpdateURL(String updateURL) {
			this.updateURL = updateURL;
		}

		public boolean isCertHashFail() {
			return certHashFail;
		}

		public void setCertHashFail(boolean certHashFail) {
			this.certHashFail = certHashFail;
		}
	}

	/*
	 * < xmlDataPackageSafeScoreItem class >
	 *  - "packageSafeScore" 내 "item" 태그 항목을 위한 파싱 데이터를 저장하기 위한 클래스
	 */
	public static class xmlDataPackageSafeScoreItem {
		String packName;
		String downloadCount;
		/**
		 * A score text of "unknown" is stored as -2, and a parsed 0 is stored as 1. A 0 here
		 * therefore means no score text was read.
		 */
		int score;
		String creator;
		String email;
		
		public String getDownloadCount() {
			return downloadCount;
		}

		public void setDownloadCount(String downloadCount) {
			this.downloadCount = downloadCount;
		}

		public String getPackName() {
			return packName;
		}

		public int getScore() {
			return score;
		}

		public String getCreator() {
			return creator;
		}

		public String getEmail() {
			return email;
		}

		public void setPackName(String packName) {
			this.packName = packName;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setEmail(String email) {
			this.email = email;
		}
	}
	
	/*
	 * < xmlDataPackageSafeScore class >
	 *  - "packageSafeScore" 태그 항목을 위한 파싱 데이터를 저장하기 위한 클래스
	 */
	public static class xmlDataPackageSafeScore implements xmlParsedData {
		/**
		 * Keyed by package name, so a later item with the same name replaces an earlier one. An
		 * item without a packageName element is stored under the null key.
		 */
		Map<String, xmlDataPackageSafeScoreItem> data;
		
		public xmlDataPackageSafeScore() {
			data = new HashMap<String, xmlDataPackageSafeScoreItem>();
		}
		
		public void addData(String packName, xmlDataPackageSafeScoreItem item) {
			data.put(packName, item);
		}
		
		public Map<String, xmlDataPackageSafeScoreItem> getData() {
			return data;
		}
	}
	
	
	/**
	 * Root element name read by the constructor. It stays null if the parser could not be created
	 * or read, and parse() then returns null.
	 */
	String startTag;
	public String getStartTag() {
		return startTag;
	}
	/**
	 * The single cursor shared by all parse methods. After a complete parse() it sits at
	 * END_DOCUMENT, so a second parse() call returns an empty result object.
	 */
	XmlPullParser xpp;
	
	/* < AYXmlParser() >
	 * @param Data: xml 이 포함된 문자열
	 */
	public AYXmlParser(String Data) {
		try {
			xpp = XmlPullParserFactory.newInstance().newPullParser();
			// Whitespace between tags is removed first so that TEXT events carry only element
			// content. The helpers rely on this when they assign text to the most recent start
			// tag.
			String xmlRawData = AYXmlUtil.getXmlRawData(Data);
			xpp.setInput(new StringReader(xmlRawData));
			// One next() from START_DOCUMENT reaches the first content event. With whitespace
			// removed and the string trimmed, this is normally the root start tag, and getName()
			// gives its name.
			xpp.next();
			startTag = xpp.getName();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/*
	 * < parse() >
	 * StartTag 와 1:1 매칭되는 각각의 파싱 함수를 호출
	 */
	public xmlParsedData parse() {
		if(startTag == null)
			return null;
		// A root name other than these three returns null.
		if(startTag.equals("packageSafeScore"))
			return parsePackageSafeScore();
		else if(startTag.equals("updateInfo"))
			return parseUpdate();
		else if(startTag.equals("settings"))
			return parseSettings();
		return null;
	}
	
	/*
	 * < parsePackageSafeScore() >
	 * @return xmlDataPackageSafeScore instance
	 * 패키지 스코어 리스트 정보를 위한 파싱 함수
	 */
	private xmlDataPackageSafeScore parsePackageSafeScore() {
		String temp = null;
		xmlDataPackageSafeScore ret = new xmlDataPackageSafeScore();
		xmlDataPackageSafeScoreItem data;
		
		try {
			// Starts on the root start tag and walks every event to the end of the document. Each
			// item start tag is handed to parsePackageSafeScoreItem, which consumes everything up
			// to that item's end tag.
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				temp = xpp.getName();
	
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (temp.equals("item")) {
						data = parsePackageSafeScoreItem();
						ret.addData(data.getPackName(), data);
					}
					break;
				case XmlPullParser.TEXT:
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/*
	 * < parsePackageSafeScoreItem() >
	 * @return xmlDataPackageSafeScoreItem instance
	 * 패키지 스코어 리스트 내의 항목 하나를 파싱(주로 parsePackageSafeScore()에서 호출하여 사용)
	 */
	public xmlDataPackageSafeScoreItem parsePackageSafeScoreItem() throws XmlPullParserException, IOException
	{
		String temp = null;
		String tag = null;
		String close = null;
		xmlDataPackageSafeScoreItem ret = new xmlDataPackageSafeScoreItem();
		// Entered with the parser on the item start tag. tag keeps the latest start tag name, so
		// each TEXT event is assigned to the element that encloses it.
		int eventType = xpp.getEventType();
		
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
				case XmlPullParser.START_TAG:
					tag = xpp.getName();
					break;
				case XmlPullParser.TEXT:
					temp = xpp.getText();
					if(tag.equals("packageName"))
						ret.setPackName(temp);
					else if(tag.equals("score"))
					{
						int tval;
						// "unknown" maps to -2; any other text goes through getIntValueOf and 0
						// becomes 1. For example "0" and "abc" both store 1, and "57" stores 57.
						if(temp.equals("unknown"))
							tval = -2;
						else
						{
							tval = getIntValueOf(temp);
							if(tval == 0)
								tval = 1;
						}
						ret.setScore(tval);
					}
					else if(tag.equals("creator"))
						ret.setCreator(getURLDecodedString(temp));
					else if(tag.equals("email"))
						ret.setEmail(temp);
					else if(tag.equals("downloadCount"))
						ret.setDownloadCount(temp);
					break;
				case XmlPullParser.END_TAG:
					close = xpp.getName();
					break;
			}
			// Stops on the item end tag without calling next(), so the caller's next() is what
			// moves past it.
			if(close != null && close.equals("item")) // check close tag
				break;
			eventType = xpp.next();
		}
		return ret;	
	}
	
	/*
	 * < parseUpdate() >
	 * @return xmlDataUpdate instance
	 * 패턴/권한/화이트리스트/블랙리스트 정보를 파싱해서 받아오기
	 */
	private xmlDataUpdate parseUpdate() {
		String temp = null;
		xmlDataUpdate ret = new xmlDataUpdate();
		
		try {
			// Each section start tag goes to its helper, which reads up to the section's end tag
			// and returns there; the next() below then moves to the following section. Sections
			// may come in any order, and tags outside them are skipped.
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				temp = xpp.getName();
	
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (temp.equals("permissionGroupScore"))
						getPermissionGroupScore(ret);
					else if (temp.equals("scanPattern"))
						getScanPattern(ret);
					else if (temp.equals("whiteList"))
						getWhiteList(ret);
					else if (temp.equals("blackList"))
						getBlackList(ret);
					break;
				case XmlPullParser.TEXT:
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Creates a fresh AYPackBlackList and AYPackBlackListDetail for each package element, with
	 * type 0, and pushes them when the package end tag arrives. A versionCode element sets the
	 * black list version.
	 */
	public void getBlackList(xmlDataUpdate original) throws XmlPullParserException, IOException {
		String tag = null;
		String close = null;
		String temp = null;
		AYPackBlackList t = null;
		AYPackBlackListDetail b = null;
		
		int eventType = xpp.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
				case XmlPullParser.START_TAG:
					tag = xpp.getName();
					if(tag.equals("package"))
					{
						t = new AYPackBlackList();
						b = new AYPackBlackListDetail();
						t.setType((byte) 0);
					}
					break;
				case XmlPullParser.TEXT:
					temp = xpp.getText();
					if(tag.equals("versionCode"))
						original.setBlackVersionCode(getIntValueOf(temp));
					else if(tag.equals("name"))
						t.setBody(temp);
					else if(tag.equals("size"))
						t.setPackSize(getLongValueOf(temp));
					else if(tag.equals("hashCode") || tag.equals("creator"))
						; // ignored
					else if(tag.equals("malName"))
						b.setPackMalName(temp);
					else if(tag.equals("malLevel"))
						b.setPackPoint(getIntValueOf(temp));
					break;
				case XmlPullParser.END_TAG:
					close = xpp.getName();
					if(close.equals("package"))
						original.pushBlackListItem(t.getType(), t.getBody(), t.getPackSize(), b.getPackPoint(), b.getPackMalName());
					break;
			}
			if(close != null && close.equals("blackList")) // check close tag
				break;
			eventType = xpp.next();
		}
	}
	
	/**
	 * Reads an optional leading '-' and then digits up to the first non-digit, ignoring the rest.
	 * For example "12ab" gives 12, "-7" gives -7, "x" gives 0 and null gives 0.
	 */
	public long getLongValueOf(String data)
	{
		long ret = 0;
		int i;
		boolean minus = false;
		
		if(data != null)
		{
			if(data.charAt(0) == '-')
				minus = true;
			for(i = (minus ? 1 : 0); i < data.length(); i++)
			{
				char now = data.charAt(i);
				if(now < '0' || now > '9')
					break;
				
				ret = ret * 10 + (now - '0');
			}
			ret *= (minus ? -1 : 1);
		}
		
		return ret;		
	}
	
	/**
	 * Same rules as getLongValueOf but with an int result. It is used for version codes, scores
	 * and levels.
	 */
	public int getIntValueOf(String data)
	{
		int ret = 0;
		int i;
		boolean minus = false;
		
		if(data != null)
		{
			if(data.charAt(0) == '-')
				minus = true;
			for(i = (minus ? 1 : 0); i < data.length(); i++)
			{
				char now = data.charAt(i);
				if(now < '0' || now > '9')
					break;
				
				ret = ret * 10 + (now - '0');
			}
			ret *= (minus ? -1 : 1);
		}
		
		return ret;		
	}
	
	/**
	 * Each package element yields a type 0 entry, pushed on its end tag with the name text as
	 * body. A creator element immediately adds a separate type 1 entry whose body is the creator
	 * text passed through getURLDecodedString. A package with a creator therefore adds two
	 * entries, the creator entry first.
	 */
	public void getWhiteList(xmlDataUpdate original) throws XmlPullParserException, IOException {
		String tag = null;
		String close = null;
		String temp = null;
		AYPackWhiteList t = null;
		
		int eventType = xpp.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
				case XmlPullParser.START_TAG:
					tag = xpp.getName();
					if(tag.equals("package"))
					{
						t = new AYPackWhiteList();
						t.setType((byte) 0);
					}
					break;
				case XmlPullParser.TEXT:
					temp = xpp.getText();
					if(tag.equals("versionCode"))
						original.setWhiteVersionCode(getIntValueOf(temp));
					else if(tag.equals("name"))
						t.setBody(temp);
					else if(tag.equals("size") || tag.equals("hashCode"))
						; // ignored
					else if(tag.equals("creator"))
						original.pushWhiteListItem((byte) 1, getURLDecodedString(temp));					
					break;
				case XmlPullParser.END_TAG:
					close = xpp.getName();
					if(close.equals("package"))
						original.pushWhiteListItem(t.getType(), t.getBody());
					break;
			}
			if(close != null && close.equals("whiteList")) // check close tag
				break;
			eventType = xpp.next();
		}
	}
	
	/**
	 * Hands each item to getScanItem and records the section's versionCode. Returns on the
	 * scanPattern end tag.
	 */
	public void getScanPattern(xmlDataUpdate original) throws XmlPullParserException, IOException {
		String tag = null;
		String close = null;
		String temp = null;
		
		int eventType = xpp.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
				case XmlPullParser.START_TAG:
					tag = xpp.getName();
					if(tag.equals("item"))
						original.addScanData(getScanItem());
					break;
				case XmlPullParser.TEXT:
					temp = xpp.getText();
					if(tag.equals("versionCode"))
						original.setScanVersionCode(getIntValueOf(temp));					
					break;
				case XmlPullParser.END_TAG:
					close = xpp.getName();
					break;
			}
			if(close != null && close.equals("scanPattern")) // check close tag
				break;
			eventType = xpp.next();
		}
	}
	
	/**
	 * Same walk as getScanPattern, but each item goes to getPermItem and the versionCode sets the
	 * permission version.
	 */
	public void getPermissionGroupScore(xmlDataUpdate original) throws XmlPullParserException, IOException {
		String tag = null;
		String close = null;
		String temp = null;
		
		int eventType = xpp.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
				case XmlPullParser.START_TAG:
					tag = xpp.getName();
					if(tag.equals("item"))
						original.addPermData(getPermItem());
					break;
				case XmlPullParser.TEXT:
					temp = xpp.getText();
					if(tag.equals("versionCode"))
						original.setPermVersionCode(getIntValueOf(temp));					
					break;
				case XmlPullParser.END_TAG:
					close = xpp.getName();
					break;
			}
			if(close != null && close.equals("permissionGroupScore")) // check close tag
				break;
			eventType = xpp.next();
		}
	}
	
	/**
	 * Collects the permissions of each subItem into its own list and reads the item's score. For
	 * example, an item with subItem(permission A, permission B) and score 0.5 gives ([[A, B]],
	 * 0.5). The score is null when the item has no score element. Score text that Double.valueOf
	 * cannot parse throws NumberFormatException, which parseUpdate does not catch.
	 */
	private Pair<ArrayList<ArrayList<String>>, Double> getPermItem() throws XmlPullParserException, IOException {
		String endTag = null;
		String startTag = null;
		String now;
		Double nowScore = null;
		ArrayList<ArrayList<String>> nowPerms = new ArrayList<ArrayList<String>>();
		ArrayList<String> subItem = null;
		Pair<ArrayList<ArrayList<String>>, Double> ret;

		int eventType = xpp.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				startTag = xpp.getName();
				if(startTag.equals("subItem"))
					subItem = new ArrayList<String>();
				break;
			case XmlPullParser.TEXT:
				now = xpp.getText();
				if(startTag.equals("score"))
					nowScore = Double.valueOf(now);
				else if(startTag.equals("permission"))
					subItem.add(now);
				break;
			case XmlPullParser.END_TAG:
				endTag = xpp.getName();
				if(endTag.equals("subItem"))
					nowPerms.add(subItem);
				break;
			}
			if (endTag != null && endTag.equals("item")) // check close tag
				break;
			eventType = xpp.next();
		}
		ret = new Pair<ArrayList<ArrayList<String>>, Double>(nowPerms, nowScore);
		return ret;
	}
	
	/**
	 * Reads the name, data and score children until the item end tag. The data text is turned into
	 * bytes by AYBase64.decode, and the score is read with getIntValueOf.
	 */
	private scanPatternItem getScanItem() throws XmlPullParserException, IOException {
		String endTag = null;
		String startTag = null;
		scanPatternItem ret = new scanPatternItem();

		int eventType = xpp.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				startTag = xpp.getName();
				break;
			case XmlPullParser.TEXT:
				if(startTag.equals("name"))
					ret.setName(xpp.getText());
				else if(startTag.equals("data"))
					ret.setData(AYBase64.decode(xpp.getText()));
				else if(startTag.equals("score"))
					ret.setScore(getIntValueOf(xpp.getText()));
				break;
			case XmlPullParser.END_TAG:
				endTag = xpp.getName();
				break;
			}
			if (endTag != null && endTag.equals("item")) { // check close tag
				break;
			}
			eventType = xpp.next();
		}
		return ret;
	}
	
	/*
	 * < parseSettings() >
	 * @return xmlDataSettings instance
	 * 세팅 정보를 파싱해서 받아오기
	 */
	private xmlDataSettings parseSettings() {
		String temp = null;
		xmlDataSettings ret = new xmlDataSettings();
		
		try {
			// Each known settings child is read by a helper that moves the parser to that child's
			// end tag.
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				int retVal;
				temp = xpp.getName();
	
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (temp.equals("dataUpdateInfo")) {
						// Only the value 1 sets updateInfo; any other number leaves it false.
						if (getSettingsUpdateInfoResult(xpp) == 1)
							ret.setUpdateInfo(true);
					} else if (temp.equals("packageUpdateInfo")) {
						// 1 sets packageUpdateInfo and clears certHashFail, and 2 sets both. Any
						// other value leaves both false.
						retVal = getSettingsPackageUpdateInfoResult(xpp);
						if(retVal == 1) {
							ret.setPackageUpdateInfo(true);
							ret.setCertHashFail(false);
						} else if(retVal == 2) {
							ret.setPackageUpdateInfo(true);
							ret.setCertHashFail(true);
						}
					} else if (temp.equals("broadCastMessage")) {
						ret.setBroadCastMessage(getSettingsBroadCastMessageResult(xpp));
					} else if (temp.equals("updateURL")) {
						ret.setUpdateURL(getSettingsUpdateURLMessageResult(xpp));
					}
					break;
				case XmlPullParser.TEXT:
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * The name check throws when called on any other tag. parseSettings calls this only after
	 * matching the name, so the throw is not reached from there. Text that Integer.valueOf cannot
	 * parse throws NumberFormatException, which parseSettings does not catch.
	 */
	private int getSettingsUpdateInfoResult(XmlPullParser xpp)
			throws XmlPullParserException, IOException {
		if (!xpp.getName().equals("dataUpdateInfo")) {
			throw new IllegalArgumentException();
		}
		return Integer.valueOf(getDataOnStartTag(xpp)).intValue();
	}
	
	private int getSettingsPackageUpdateInfoResult(XmlPullParser xpp)
			throws XmlPullParserException, IOException {
		if (!xpp.getName().equals("packageUpdateInfo")) {
			throw new IllegalArgumentException();
		}
		return Integer.valueOf(getDataOnStartTag(xpp)).intValue();
	}

	/**
	 * Reads the message from the nested element form.
	 */
	private String getSettingsBroadCastMessageResult(XmlPullParser xpp)
			throws XmlPullParserException, IOException {
		if (!xpp.getName().equals("broadCastMessage")) {
			throw new IllegalArgumentException();
		}
		return getDataOnStartTag(xpp);
	}
	
	/**
	 * Unlike the other settings values, the URL text sits directly inside the tag, so the
	 * single-level reader is used.
	 */
	private String getSettingsUpdateURLMessageResult(XmlPullParser xpp)
			throws XmlPullParserException, IOException {
		if (!xpp.getName().equals("updateURL")) {
			throw new IllegalArgumentException();
		}
		return getDataOnStartTagSingle(xpp);
	}
	
	/**
	 * Expects outer-start, inner-start, text, inner-end, outer-end, with the parser on the outer
	 * start tag. After four next() calls it returns the inner text and leaves the parser on the
	 * outer end tag.
	 */
	private String getDataOnStartTag(XmlPullParser xpp)
			throws XmlPullParserException, IOException {
		String result;
		xpp.next(); //inner START_TAG
		xpp.next(); //TEXT
		result = xpp.getText();
		xpp.next(); //inner END_TAG
		xpp.next(); //outer END_TAG
		return result;
	}
	
	/**
	 * Expects a tag holding only text, with the parser on its start tag. Returns the text and
	 * leaves the parser on the end tag.
	 */
	private String getDataOnStartTagSingle(XmlPullParser xpp)
			throws XmlPullParserException, IOException {
		String result;
		xpp.next(); //TEXT
		result = xpp.getText();
		xpp.next(); //END_TAG
		return result;
	}
	
	/**
	 * Decodes the text with AYBase64.decode and reads the resulting bytes as UTF-8. If the UTF-8
	 * charset were unsupported, the input string would be returned unchanged.
	 */
	public static String getURLDecodedString(String str) {
		String ret = str;
		try {
			ret = new String(AYBase64.decode(str), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
