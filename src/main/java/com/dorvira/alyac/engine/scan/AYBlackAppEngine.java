package com.dorvira.alyac.engine.scan;

import android.util.Pair;

import talretro.res.AXMLParser;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYPackBlackList;
import com.dorvira.alyac.database.types.AYPackBlackListDetail;
import com.dorvira.alyac.util.AYLogUtilMgr;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This is class that matching name of APK Package and Black List
 */

public class AYBlackAppEngine {

	/***
	 * [key] HashKey is PackageName and Size.<br/>
	 * [val] Black APK Info
	 * */
	Map<Pair<String, Long>, AYPackBlackList> blackAppInfo = null;

	/***
	 * [key] HashKey is PackageName and Size.<br/>
	 * [val] Black APK Detail Information.
	 * */
	Map<Pair<String, Long>, AYPackBlackListDetail> blackAppInfoDetail = null;

	/***
	 * constructor. <br/>
	 * Make internal data structure to support search.
	 */
	public AYBlackAppEngine() {
		// make internal data structure.

		AYBigTableTable blackAppDB = AYApp.getInstance().getBigTableDB()
				.getTable("AYPackBlackList");

		AYBigTableTable.convertor<AYPackBlackList> con = new AYBigTableTable.convertor<AYPackBlackList>();

		ArrayList<AYPackBlackList> dat = con.getData(blackAppDB.getData());

		blackAppInfo = new HashMap<Pair<String, Long>, AYPackBlackList>();

		// Rows with a null body are skipped, so they can never match.
		for (AYPackBlackList now : dat) {
			if (now != null && now.getBody() != null)
				blackAppInfo.put(Pair.create(now.getBody(), now.getPackSize()),
						now);
		}

		AYBigTableTable blackAppDetailDB = AYApp.getInstance().getBigTableDB()
				.getTable("AYPackBlackListDetail");

		AYBigTableTable.convertor<AYPackBlackListDetail> con2 = new AYBigTableTable.convertor<AYPackBlackListDetail>();

		ArrayList<AYPackBlackListDetail> dat2 = con2.getData(blackAppDetailDB
				.getData());

		blackAppInfoDetail = new HashMap<Pair<String, Long>, AYPackBlackListDetail>();

		for (AYPackBlackListDetail now : dat2) {
			// Detail rows use the same key shape, so a detail entry applies only when its name and
			// size equal the black list key that matched.
			blackAppInfoDetail.put(
					Pair.create(now.getPackName(), now.getPackSize()), now);
		}
	}

	/***
	 * This method matching between black apk info and user's system.
	 * 
	 * @param file
	 *            APK file
	 * @param prePackName
	 *            if previously extracted package name from other class, should
	 *            receive it. Of course, can be null.
	 * */
	public Set<Object> doMatching(File file, String prePackName) {

		String packName = null;
		if (prePackName != null) {
			packName = prePackName;
		} else {
			packName = getPackageName(file);
		}

		if (packName == null) { /**
								 * if this value is null, maybe it isn't APK
								 * format.
								 * */
			return new HashSet<Object>();
		}

		Set<Object> ret = new HashSet<Object>();

		for (int i = 0; i < 2; ++i) {
			long tmpn = i == 0 ? file.length() : -1; /*
													 * first try the exact file
													 * size, then -1, which
													 * matches DB entries stored
													 * without a specific size.
													 */

			if (blackAppInfo.containsKey(Pair.create(packName, tmpn))) {

				/*
				 * Confirmation that the package file is equivalent to the
				 * actual black list.
				 */
				AYPackBlackList blackAPPTmp = blackAppInfo.get(Pair.create(
						packName, tmpn));

				long tmpPackSize = blackAPPTmp.getPackSize();

				if (tmpPackSize == file.length() || tmpPackSize == -1) {

					String resPackageName = packName;

					// Default score when the matched entry has no detail row.
					int nScore = 3;

					if (blackAppInfoDetail.containsKey(Pair.create(packName,
							tmpn))) {
						/**
						 * Now we want to display detailed information.
						 */
						resPackageName = getMergedMalName(
								resPackageName,
								blackAppInfoDetail.get(Pair.create(packName,
										tmpn)).getPackMalName());
						// A detail row overrides both the displayed name and the default score.
						nScore = blackAppInfoDetail.get(
								Pair.create(packName, tmpn)).getPackPoint();
					}

					// The set holds at most one element, a Pair of score and the merged or plain
					// package name.
					ret.add(Pair.create(nScore, resPackageName));
				}

				// Stop after the first key hit, so an exact-size entry wins and the -1 entry is
				// never consulted for the same file.
				break;
			}

		}

		return ret;

	}

	/***
	 * for coexistence of generalized storage/cleaner cleaning a public
	 * interface. You should use this method to navigate the public interface.
	 */
	public static String getMergedMalName(String input, String input2) {
		// String.valueOf turns a null first name into "null". The three-space separator must stay
		// in step with isMergedMalName and divMergedMalName.
		return new StringBuilder(String.valueOf(input)).append("   ").append(input2)
				.toString();
	}

	/***
	 * for coexistence of generalized storage/cleaner cleaning a public
	 * interface. You should use this method to navigate the public interface.
	 */
	public static boolean isMergedMalName(String rawData) {
		return rawData.contains("   ");
	}

	/***
	 * for coexistence of generalized storage/cleaner cleaning a public
	 * interface. You should use this method to navigate the public interface.
	 */
	public static Pair<String, String> divMergedMalName(String rawData) {

		// Call only when isMergedMalName is true; without the separator spt has one element and
		// spt[1] throws. Only the first two pieces are returned.
		String[] spt = rawData.split("   ");
		return Pair.create(spt[0], spt[1]);

	}

	/**
	 * this method get package name of APK File Using AXMLParser.
	 * 
	 * @param apkpath
	 *            APK file
	 * @return package name of APK, If this APK file is malformed, return null.
	 */
	public String getPackageName(File apkpath) {
		try {
			// Files that are not ZIP or cannot be read return null before any ZipFile is opened.
			if (isZipFile(apkpath) == false)
				return null;
		} catch (IOException e) {
			return null;
		}

		ZipFile zip = null;
		try {
			zip = new ZipFile(apkpath);
			ZipEntry ze = null;
			ze = zip.getEntry("AndroidManifest.xml");

			if (ze != null) {

				// apk file, apkpath has been validated
				InputStream is = zip.getInputStream(ze);
				AXMLParser xmldecompiler = new AXMLParser(is);
				// 1 is the end of the document, 2 is a start tag
				for (int next = xmldecompiler.next(); next != 1; next = xmldecompiler
						.next()) {
					// Only the attributes of the manifest start tag are read, and the first
					// "package" attribute found is returned.
					if (next == 2 && xmldecompiler.getName().equals("manifest")) {
						for (int i = 0; i < xmldecompiler
								.getAttributeCount(); i++) {
							if (xmldecompiler.getAttributeName(i).equals(
									"package")) {
								return xmldecompiler
										.getAttributeValueString(i);
							}
						}
					}
				}
				
			}

		} catch (Exception e) {
			// Any parse failure falls through to the null return below.
			AYLogUtilMgr.printLog("APK Format is MalFormed");
		} finally {
			// Runs on every path, including the early return of the package value.
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
				}
			}
		}

		return null;

	}

	/**
	 * Directories and files shorter than 4 bytes are not ZIP. An unreadable file throws instead of
	 * returning false.
	 */
	public static boolean isZipFile(File f) throws IOException {
		if (f.isDirectory()) {
			return false;
		} else if (!f.canRead()) {
			throw new IOException("Cannot read file " + f.getAbsolutePath());
		} else if (f.length() < 4) {
			return false;
		} else {
			DataInputStream in = new DataInputStream(new BufferedInputStream(
					new FileInputStream(f)));
			int test = in.readInt();
			in.close();
			// readInt reads big-endian, so this compares the first four bytes with the ZIP local
			// file header signature.
			return test == 0x504b0304;
		}
	}

}
