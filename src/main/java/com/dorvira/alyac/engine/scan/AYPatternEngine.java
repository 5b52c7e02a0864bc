/*
 * Base for byte-pattern matchers: subclasses implement doMatching over file bytes, while this
 * class reads files for them and hands APK checks to a blacklist engine built in the constructor,
 * which loads both blacklist tables.
 */
package com.dorvira.alyac.engine.scan;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.AYFileUtilMgr;

import java.io.File;
import java.util.Set;

public abstract class AYPatternEngine {

	public abstract Set<Object> doMatching(byte[] Target, String TargetDir);

	
	public AYPatternEngine() {
		mBlackAppEngine = new AYBlackAppEngine();
		mMaxSize = AYApp.getInstance().getScanFileSizeThreshold();
	}
	
	AYBlackAppEngine mBlackAppEngine = null;

	int mMaxSize = 0;

	/**
	 * Returns null when the file does not exist or when reading or matching throws; otherwise
	 * returns the subclass's result.
	 */
	public Set<Object> doMatchingFromFilePath(File f) {

		// if file is not exist, do nothing.
		if (AYFileUtilMgr.IsExist(f) == false)
			return null;

		Set<Object> ret = null;

		try {

			ret = doMatching(AYFileUtilMgr.readFileTobyte(f, mMaxSize),
					f.getPath());

		} catch (Exception e) {
		}

		return ret;
	}

	public Set<Object> doMatchingFromFilePath(String FilePath) {
		return doMatchingFromFilePath(new File(FilePath));
	}

	public Set<Object> doMatchingAPKFile(File packFile) {
		return mBlackAppEngine.doMatching(packFile, null);
	}

	public Set<Object> doMatchingAPKFile(File packFile, String prePackName) {
		return mBlackAppEngine.doMatching(packFile, prePackName);
	}
}
