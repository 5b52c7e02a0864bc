/*
 * Decides whether a text message leads to an APK download. judge extracts URLs and passes each one
 * to followUrl, which fetches it and follows redirects, Refresh headers and HTML links
 * recursively. followUrl records the visited URLs and an apkFound flag in the shared UrlTracker.
 * judge then adds blacklist rows and, with user consent, a cloud lookup to produce a cause bit set
 * and a type of 0, 1 or 2.
 */
package com.dorvira.alyac.engine.sms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.dorvira.alyac.database.BaseTable;
import com.dorvira.alyac.database.DatabaseHelper;
import com.dorvira.alyac.network.CloudConnector;
import com.dorvira.alyac.network.CloudEncoder;
import com.dorvira.alyac.network.CloudService;
import com.dorvira.alyac.types.AYSelvezaBlackItem;
import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.types.SelvezaRequest;
import com.dorvira.alyac.util.AYCSourceWrapper;
import com.dorvira.alyac.util.DebugLog;
import com.dorvira.mobile.selveza.protobuf.SelvezaProto$BlackType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AYSelvezaJudge {
	/**
	 * Holds the visited URLs in visit order plus the apkFound flag; nothing here clears them, so
	 * they accumulate across calls on one instance.
	 */
	UrlTracker urlTracker = new UrlTracker(this);
    

	ArrayList<String> urls;

	final int urlSearchDepth = 2;
	/**
	 * The loop test increments hopCount on every run, recursive calls included, so after a reset
	 * to 0 one starting URL gets eight passes: the tests at 0 through 7 succeed.
	 */
	final int maxHops = 8;
	int hopCount = 0;
	
	BaseTable blackList;
	
	
	Context context;
	
	public AYSelvezaJudge(DatabaseHelper dbHelper, Context ctx) {
		this.context = ctx;
		
		blackList = dbHelper.getTable("AYSelvezaBlackList");

		HttpURLConnection.setFollowRedirects(true);
	}

	private String queryCloud(ArrayList<String> urlList) {
		StringBuffer sb = new StringBuffer();

		for(String url : urlList) {
			String cUrl = url.replace("http://", "").replace("https://", "");
			sb.append(cUrl).append(" ");
		}
		
		CloudService cloudService = new CloudConnector(context); 
		
		String receive = "";
		try {
			DebugLog.debug("cloud scan data : "+sb.toString());
			CloudEncoder encoder = new CloudEncoder(context);
			byte[] response = cloudService.request(AYCSourceWrapper.getSelvezaBlackUrl(), true, encoder, encoder.encode(sb.toString().getBytes()));
			receive = new String(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return receive;
	}
	
	private native String[] htmlParsing(byte[] buffer);

	/**
	 * Only the URL is trimmed and lowercased, so the suffix must be given in lowercase.
	 */
	private static boolean endsWithIgnoreCase(String url, String string) {
		url = url.trim().toLowerCase();
		
		return url.endsWith(string);
	}
	
	private String[] readHtmlLinks(InputStream is) throws Exception {
		// read the html source into bytes
		byte buffer[] = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		int i = 0;
		while ((i = is.read(buffer, 0, 1024)) != -1) {
			baos.write(buffer, 0, i);
		}

		is.close();
		
		baos.flush();

		byte[] htmlBytes = baos.toByteArray();
		baos.close();

		return htmlParsing(htmlBytes);
	}
	
	
	/**
	 * The loop repeats only through the 301/302 continue; every other path leaves after one pass.
	 * Refresh and HTML-link targets are visited by recursion that shares hopCount and urlTracker,
	 * so the hop budget covers the whole crawl from one starting URL.
	 */
	private void followUrl(URL url) throws Exception {		
		while(hopCount++ < maxHops)
		{
			String strUrl = url.toString();
			if (strUrl.endsWith("/")) {
				strUrl = strUrl.substring(0, strUrl.length()-1);
			}
			
			// already visited
			if (urlTracker.visitedUrls.contains(strUrl)) break;
			
			DebugLog.debug("Selveza connect url : "+strUrl);
			
			// Recorded before connecting, so URLs that fail to load still reach the blacklist and
			// cloud checks in judge.
			urlTracker.addUrl(strUrl);
				
			// 1. url is ended with '.apk'
			if (endsWithIgnoreCase(strUrl, ".apk")) { 
				urlTracker.apkFound = true;
				break;
			}
			
			
			// 2. http header
			HttpURLConnection uc = null;
			// Stays -1 if the status read fails, which lands in the default case and ends the
			// visit.
			int responseCode = -1;
			
			try {
				// setup connection.....
				uc = (HttpURLConnection) url.openConnection();
				
				uc.setInstanceFollowRedirects(true);
				uc.setReadTimeout(5000);
				uc.setConnectTimeout(5000);
				
				uc.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
				uc.setRequestProperty("Accept-Charset", "UTF-8");
				uc.setDoInput(true);
				
				uc.setFollowRedirects(true);
				
				try {
					responseCode = uc.getResponseCode();
				} catch (Exception e) {
					DebugLog.error("url Error : "+url);
				}
			} catch (Exception e) {
				uc = null;
				DebugLog.error("url Error : "+url);
			}
			
			// check the final url after redirects
			if (uc != null) {
				// getURL now gives the URL reached after automatic redirects; it is recorded when
				// it differs and checked for an APK suffix.
				String vUrl = uc.getURL().toString();
				if (!strUrl.equals(vUrl))
					urlTracker.addUrl(vUrl);
				
				if (endsWithIgnoreCase(vUrl, ".apk")) {
					DebugLog.debug("Last URL is APK");
					urlTracker.apkFound = true;
					uc.disconnect();
					break;
				}
			}
			
			// get header info.....
			switch(responseCode)
			{   
				case 301:
				case 302:
				{
					// A relative Location is resolved against the current URL, and the next pass
					// costs one hop; without a Location the visit ends.
					String location = uc.getHeaderField("Location");
					uc.disconnect();
					if(location != null) {
						url = new URL(url, location);
						continue;
					}
				}
				
				break;
				
				case 200:
				{
					Map<String, List<String>> headerFields = uc
							.getHeaderFields();

					// 2.1 refresh header
					if (headerFields.containsKey("Refresh")) {
						List<String> headerValues = headerFields
								.get("Refresh");
						if (headerValues != null) {
							if (headerValues.size() == 1) {
								String valueIngredients = headerValues
										.get(0);

								valueIngredients = valueIngredients
										.substring(valueIngredients
												.toLowerCase()
												.indexOf("url") + 3);
								valueIngredients = valueIngredients
										.substring(valueIngredients
												.indexOf("=") + 1);

								String valueIngredient2 = valueIngredients;
								int index;

								// Text from a ";" onward is dropped, so "/next; x" becomes
								// "/next".
								if ((index = valueIngredients
										.indexOf(";")) != -1) {
									valueIngredient2 = valueIngredients
											.substring(0, index)
											.trim();
								}

								followUrl(new URL(
										url, 
										valueIngredient2));
							}
						}
					}
					
					// 2.2 Content Disposition
					if (headerFields.containsKey("Content-Disposition")) {
						List<String> headerValues = headerFields
								.get("Content-Disposition");
						if (headerValues != null) {
							Iterator<String> iter = headerValues.iterator();
							
							boolean exit = false;
							
							while(iter.hasNext()) {
								String value = iter.next();
								value = value.toLowerCase();
								
								if (value.contains(".apk")) {
									DebugLog.debug("Header Content-Disponsition apk search");
									urlTracker.apkFound = true;
									exit = true;
									break;
								}
							}
							
							// This break, like those after the Content-Location and Content-Type
							// checks, leaves the switch and skips the HTML body, which ends the
							// visit.
							if (exit) break;
						}
					}
					
					// 2.3 content-location
					if (headerFields.containsKey("Content-Location")) {
						List<String> headerValues = headerFields.get("Content-Location");
						if (headerValues != null) {
							Iterator<String> iter = headerValues.iterator();
							boolean exit = false;

							while (iter.hasNext()) {
								String value = iter.next();
								value = value.toLowerCase();
								
								if (value.contains(".apk")) {
									DebugLog.debug("Header Content-Location apk search");
									urlTracker.apkFound = true;
									exit = true;
									break;
								}
							}
							
							if (exit) break;
						}
					}
					
					// 2.4 Content-type.
					
					if (headerFields.containsKey("Content-Type")) {
						List<String> headerValues = headerFields.get("Content-Type");
						if (headerValues != null) {
							Iterator<String> iter = headerValues.iterator();
							boolean exit = false;

							while (iter.hasNext()) {
								String value = iter.next();
								value = value.toLowerCase();
								
								if (value.contains("android.package-archive")) {
									DebugLog.debug("Header Content-Type apk search");
									urlTracker.apkFound = true;
									exit = true;
									break;
								}
							}
							if (exit) break;
						}
					}
					
					
					
					// 3. html body
					{
						// 3.1 jump to next urls
						try {
							// Reached only when no Content- header showed an APK. An exception
							// from reading or from any recursive visit abandons the remaining
							// links of this page.
							String[] urls = readHtmlLinks(uc.getInputStream());
					
							for(String str : urls) {
								if (urlTracker.apkFound == true)
									break;
								if ( str != null) {
									// Exact comparison: only an entry that is just ".apk" counts.
									if (str.equals(".apk")) {
										DebugLog.debug("html search apk");
										urlTracker.apkFound = true;
										break;
									}
									
									followUrl(new URL(url, str));
								}
							}
						  
							
						} catch (Exception e){
							DebugLog.error(null);
							DebugLog.error(e.toString());
						}
					}
				}
				
				break;
				
				default:
				break;
			}
			if (uc != null) uc.disconnect();
			
			break;
		}
	}
		
	/**
	 * Type 1 is suspicious and 2 dangerous; both return the item. For type 0, the last URL is
	 * handed to AYSelvezaService for a background check and null is returned.
	 */
	public final AYSelvezaItem judge(SelvezaRequest sr) {
		String message= sr.message;
		String senderMdn = sr.senderMdn;
		String receiverMdn = sr.receiverMdn;
		
		AYSelvezaItem item = new AYSelvezaItem(System.currentTimeMillis(), message.replace("\n", "\r\n"), senderMdn, receiverMdn);
		
		int judgeType;
		// Cause bits: 1 means the sender differs from the receiver, 2 a blacklisted receiver, 4 an
		// APK, install link or cloud hit, 8 an event link, and 16 a Selveza word.
		int judgeCause = 0;
		
        if(senderMdn != null)
		{
			if(!senderMdn.equals(receiverMdn))
				judgeCause = 1;
		}
        
        urls = UrlExtractor.extractUrls(context, message);
		
		for(String u : urls) {
			try {
				// Each URL gets a fresh hop budget, but a URL already visited through an earlier
				// one is skipped. The first URL whose chain finds an APK is stored as the APK URL;
				// exceptions move on to the next URL.
				hopCount = 0;
				followUrl(new URL(u));
				if (urlTracker.apkFound == false)
					continue;
				item.setApkUrl(u);
				break;
			} catch(Exception e) {}
		}
		

		if (urlTracker.apkFound) {
			// judgeCause is 0 or 1 here, so adding 4 acts as setting the bit: a different sender
			// plus an APK gives 5.
			judgeCause += 4;
			judgeType = 1;
		} else {
			judgeType = 0;
		}
		
		// Defaults to the last visited URL; a cloud hit below replaces it.
		if (!urlTracker.visitedUrls.isEmpty())
			item.setResult(urlTracker.visitedUrls.get(urlTracker.visitedUrls.size()-1));
		
		ArrayList<String> urlAddrs = urlTracker.copyUrls();
		
		//blackList check
		Cursor cursor = blackList.query(null);
		AYSelvezaBlackItem bi;

		if (cursor != null) {
			String lowerMessage = message.toLowerCase();
			boolean hasNext = true;
			// Scanning stops at the first type-2 hit. A SELVEZA_WORD hit keeps scanning, so a
			// later entry can still raise the type to 2.
			while (cursor.moveToNext() && hasNext) {
				bi = (AYSelvezaBlackItem) BaseTable.fromCursor(cursor);

				// Without an APK only INSTALL_LINK rows are evaluated; the other types apply only
				// after an APK was found.
				if (urlTracker.apkFound == false && bi.getType() != SelvezaProto$BlackType.INSTALL_LINK) {
					continue;
				}

				switch (bi.getType()) {
				case BAD_TEL:
					if (receiverMdn != null) {
						if (receiverMdn.equals(bi.getValue())) {
							judgeType = 2;
							judgeCause = judgeCause | 0x02;
							hasNext = false;
							DebugLog.info("Bad Tel");
						}
					}
					break;
				case INSTALL_LINK:
					// Values are matched against the lowercased message but against visited URLs
					// as recorded, so a value with capitals can match only a URL.
					if (lowerMessage.contains(bi.getValue())) {
						judgeType = 2;
						judgeCause = judgeCause | 4; // install link
						hasNext = false;
						DebugLog.info("DB Install Link");
						DebugLog.info("DB content : " + bi.getValue());
						break;
					} else {
						for (String url : urlAddrs) {
							if (url.contains(bi.getValue())) {
								judgeType = 2;
								judgeCause = judgeCause | 4; // install link
								DebugLog.info("DB Install Link : " + url);
								DebugLog.info("DB content : " + bi.getValue());

								hasNext = false;
								break;
							}
						}
					}

					break;

				case EVENT_LINK:
					if (lowerMessage.contains(bi.getValue())) {
						judgeCause = judgeCause | 0x08; // event link
						judgeType = 2;
						hasNext = false;
						DebugLog.info("Event Link");
					}
					
					for (String url : urlAddrs) {
						if (url.contains(bi.getValue())) {
							judgeType = 2;
							judgeCause = judgeCause | 0x08;

							hasNext = false;
							DebugLog.info("Event Link : " + url);
							break;
						}
					}
					break;
					
				case SELVEZA_WORD:
					// Every "|"-separated word must occur, so "free|prize" needs both. This row
					// type is reached only when an APK was found, so judgeType is already 1 and
					// only bit 16 changes.
					String[] words = bi.getValue().split("[|]");
					boolean passed = true;
					
					for (String word : words) {
						if (word == null || !lowerMessage.contains(word)) {
							passed = false;
							break;
						}
					}
					
					if (passed) {
						DebugLog.info("Selveza Word");
						judgeCause = judgeCause | 0x10; // selveza word
						judgeType = 1;
					}
					break;
										
				default:
					break;
				}
			}
			
			cursor.close();
		}
		
		SharedPreferences perf = context.getSharedPreferences("COMMON_PREFERENCE", Context.MODE_PRIVATE);
		
		boolean agreement = perf.getBoolean("aboutInfoCollectionAgreement", false);
		
		// The cloud lookup needs the stored consent flag (default false), no type-2 verdict yet
		// and at least one visited URL; any non-empty reply makes the item dangerous and becomes
		// its result.
		if (agreement && judgeType != 2 && !urlTracker.visitedUrls.isEmpty()) {
			String result = queryCloud(urlTracker.visitedUrls);
			DebugLog.debug("cloud result : "+result);
			
			if (!TextUtils.isEmpty(result)) {
				judgeCause = judgeCause | 4; // cloud scan
				judgeType = 2;
				item.setResult(result);
			}
		}
		
		item.setCause(judgeCause);
		item.setType((byte) judgeType);
		
		DebugLog.debug("type = "+judgeType+"    cause : "+judgeCause);

		switch (judgeType) {
			case 0: { // passed
				// check the last url in the background
				if (!urlTracker.visitedUrls.isEmpty()) {
					// setPackage keeps this implicit intent within the app, which newer Android
					// versions require for startService.
					Intent intent = new Intent("com.dorvira.alyac.engine.sms.AYSelvezaService");
					intent.setPackage(context.getPackageName());
					intent.putExtra("dataAction", "action_sms");
					intent.putExtra("dataItem", item);
					intent.putExtra("dataUrl", urlTracker.visitedUrls.get(urlTracker.visitedUrls.size()-1));
					
					context.startService(intent);
				}
				
				item = null;
			}
			break;
			
			case 1:
			case 2:
				break;
		}
		
		return item;
	}

	static {
		System.loadLibrary("SelvezaNative");
	}
}
