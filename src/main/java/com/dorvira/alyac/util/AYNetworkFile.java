/*
 * Fetches a resource with an HTTP GET into an in-memory byte array and hands it back raw, as UTF-8
 * text or as a decoded Bitmap. The three-argument constructor can first rewrite the target with a
 * language suffix and then download at once. Otherwise downLoadFromURL must run before the
 * getters, which return null until mData is filled.
 */
package com.dorvira.alyac.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Locale;

import org.apache.http.util.ByteArrayBuffer;

public class AYNetworkFile {
	private byte[] mData;
	private String mTarget;
	
	public AYNetworkFile(String strURL)
	{
		mTarget = strURL;
	}
	
	public AYNetworkFile(String strURL, boolean bDownload, boolean bDistingish)
	{
		mTarget = strURL;
		// A trailing "-ko" is stripped before the current language's suffix is added, so
		// "notice-ko" becomes "notice-ja" under Japanese, and becomes "notice" under any language
		// but Korean or Japanese.
		if(bDistingish)
		{
			if(mTarget.endsWith("-ko") == true)
				mTarget = mTarget.substring(0, mTarget.length() - 3);
			Locale nowLocale = Locale.getDefault();
			String lang = nowLocale.getLanguage();
			lang = lang.toLowerCase();
			if(lang.equals("ko"))
			{
				mTarget += "-ko";
				AYLogUtilMgr.printLog("ko");
			}
			else if(lang.equals("ja"))
			{
				mTarget += "-ja";
				AYLogUtilMgr.printLog("ja!");
			}
			else
			{
				AYLogUtilMgr.printLog("default!");
			}
		}
		if(bDownload)
			downLoadFromURL();
	}

    public String getStringUtf8() {
        // An empty body yields "", so null here means no download has succeeded.
        if (mData == null)
            return null;
        try {
            String strData = new String(mData, "utf-8");
            return strData;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

	public byte[] getData() {
		return mData;
	}

	public void downLoadFromURL() {
        HttpURLConnection c = null;
        InputStream in = null;
        try {
            URL url = new URL(mTarget);	/* 입력o 스트림 연결 */
            c = (HttpURLConnection)url.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            c.connect();
            in = c.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(in);
            // ByteArrayBuffer grows as chunks of up to 1024 bytes are appended, so 100 is only its
            // starting capacity.
            ByteArrayBuffer buf = new ByteArrayBuffer(100);
            byte[] tempBuffer = new byte[1024];
            int cur = 0;
            while((cur = bis.read(tempBuffer)) != -1)
            {
            	buf.append(tempBuffer, 0, cur);
            }
            mData = buf.toByteArray();
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException e) { e.printStackTrace(); }
            }
            if (c != null)
                c.disconnect();
        }
    }

	/**
	 * decodeByteArray returns null when the bytes are not a decodable image. Null also when nothing
	 * was downloaded.
	 */
	public Bitmap getDataToBitmap() {
        return mData == null ? null : BitmapFactory.decodeByteArray(mData, 0, mData.length);
	}	
}
