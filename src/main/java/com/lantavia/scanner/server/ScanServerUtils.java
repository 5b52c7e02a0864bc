/*
 * Static helpers for the scan server. They wrap a request JSON in a batch envelope, collect SHA-1
 * hashes of an APK's signature blocks, read install and update times, and turn scan codes into
 * text. convertToScanStatus maps native scanner statuses into the code space that
 * interpretScanResult describes. Errors are caught and reported as empty arrays, zero times or the
 * envelope as filled so far, never thrown.
 */
package com.lantavia.scanner.server;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.bd.android.shared.BDUtils;
import com.lantavia.antimalware.falx.BDAVHash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanServerUtils {

	@NonNull
	public static JSONObject encapsulateRequestForBatchMode(JSONObject json)
	{
		JSONObject root = new JSONObject();
		try
		{
			root.put("service", "jose/scanner_v2");
			root.put("type", "application/json");
			root.put("transfer-encoding", "utf-8");
			root.put("data", json);
		}
		catch (JSONException ignored)
		{
		}
		return root;
	}

	/**
	 * Opens the path as a zip and hashes every file under "META-INF/" ending in .RSA, .DSA or .EC.
	 * The suffix test is case-insensitive: "META-INF/cert.rsa" is uppercased to
	 * "META-INF/CERT.RSA" and matches. The prefix test is case-sensitive. Any exception ends the
	 * loop, and the hashes gathered so far are returned.
	 */
	public static JSONArray getHashSignature(String appPackageDir)
	{
		JSONArray signaturesArray = new JSONArray();
		// Kept outside the try so the error log can name the last entry that was examined.
		String entityName = null;
		ZipFile zipfile = null;
		try
		{
			zipfile = new ZipFile(new File(appPackageDir), ZipFile.OPEN_READ);
			Enumeration<? extends ZipEntry> entries = zipfile.entries();
			while (entries.hasMoreElements())
			{
				final ZipEntry zipEntry = entries.nextElement();
				if (zipEntry == null || zipEntry.isDirectory())
					continue;

				final String name = zipEntry.getName();
				if (name == null || !name.startsWith("META-INF/"))
					continue;

				entityName = name.toUpperCase(Locale.ENGLISH);
				if (!(entityName.endsWith(".RSA") || entityName.endsWith(".DSA") || entityName.endsWith(".EC")))
					continue;

				// If reading fails, the outer catch ends the whole scan rather than skipping just
				// this entry.
				InputStream inputStream = zipfile.getInputStream(zipEntry);
				byte[] certifBytes = readBytes(inputStream);
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				String certifSHA1 = BDAVHash.getCertifSHA1(certifBytes);
				// Entries the hash helper returns null for are skipped without stopping the loop.
				if (certifSHA1 == null)
					continue;
				signaturesArray.put(certifSHA1);
				BDUtils.logDebugDebug("LOG_GEO", "LOG_GEO " + appPackageDir + " : Signature SHA1 for " + name + " : " + certifSHA1);
			}
		}
		catch (Exception e)
		{
			BDUtils.logDebugError("Scanner", "LOG_GEO: Error in getHashSignature for " + entityName + " : " + e);
		}
		finally
		{
			// Runs on success and on error, so the zip is closed on every path.
			if (zipfile != null)
			{
				try
				{
					zipfile.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return signaturesArray;
	}

	public static long getInstallTime(PackageManager pm, String packageName)
	{
		// Returns 0 both when pm is null and when the package is unknown, so callers cannot tell a
		// missing package from a zero timestamp.
		if (pm == null)
			return 0L;
		try
		{
			return pm.getPackageInfo(packageName, 0).firstInstallTime;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return 0L;
		}
	}

	public static long getUpdateTime(PackageManager pm, String packageName)
	{
		if (pm == null)
			return 0L;
		try
		{
			return pm.getPackageInfo(packageName, 0).lastUpdateTime;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return 0L;
		}
	}

	public static String interpretScanResult(int val)
	{
		String ret;

		// Negative codes are grouped into error kinds, while 0, 1, 2, 4 and 8 are verdicts. Other
		// values in 400–599 are shown as HTTP errors, so 404 gives "HTTP err: 404", while an
		// unlisted value such as 3 gives just "3".
		switch (val)
		{
			case -305:
			case -304:
			case -301:
				ret = "file or path error: " + val;
				break;

			case -306:
			case -303:
			case -302:
				ret = "can not parse: " + val;
				break;

			case -310:
				ret = "storage unavailable: " + val;
				break;

			case -312:
				ret = "cache write error: " + val;
				break;

			case -309:
			case -300:
			case -106:
				ret = "illegal state: " + val;
				break;

			case -101:
				ret = "network error: unknown problem: " + val;
				break;
			case -102:
				ret = "network error: unknown host: " + val;
				break;
			case -103:
				ret = "network error: socket timeout: " + val;
				break;
			case -104:
				ret = "network error: connection timeout: " + val;
				break;
			case -108:
			case -307:
				ret = "malformed response: " + val;
				break;
			case -109:
				ret = "network error: blank response: " + val;
				break;

			case -308:
				ret = "scan stopped: " + val;
				break;

			case 0:
				ret = "clean";
				break;

			case 1:
				ret = "malware";
				break;

			case 2:
				ret = "aggressive adware";
				break;

			case 4:
				ret = "adware";
				break;

			case 8:
				// potentially unwanted application
				ret = "pua";
				break;

			default:
				if (val >= 400 && val <= 599)
					ret = "HTTP err: " + val;
				else
					ret = Integer.toString(val);
				break;
		}

		return ret;
	}

	// Maps a native scanner status to the result codes understood by interpretScanResult
	public static int convertToScanStatus(int nativeStatus)
	{
		// Native statuses 3 and 4 become 4 ("adware") and 8 ("pua"), and 255 becomes -307
		// ("malformed response"). Any unlisted status returns 0, which interpretScanResult reports
		// as "clean".
		switch (nativeStatus)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 4;
			case 4:
				return 8;
			case 255:
				return -307;
		}
		return 0;
	}

	private static byte[] readBytes(InputStream inputStream) throws IOException
	{
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		// The stream is read in chunks of this size until read returns -1, and the whole entry is
		// held in memory.
		int bufferSize = 8092;
		byte[] buffer = new byte[bufferSize];

		int bytesRead;
		while ((bytesRead = inputStream.read(buffer)) != -1)
			byteBuffer.write(buffer, 0, bytesRead);

		return byteBuffer.toByteArray();
	}
}
