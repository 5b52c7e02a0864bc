/*
 * Collects pattern definitions and builds a matching engine over them by algorithm name; the index
 * accessors map indices, such as those the naive engine returns, back to stored names and scores.
 */
package com.dorvira.alyac.engine.scan;

import java.util.ArrayList;

public class AYPatternEngineProvider {

	ArrayList<AYPatternInfo> mPatterns = new ArrayList<AYPatternInfo>();

	public void setPatterns(AYPatternInfo Pattern) {
		if (mPatterns == null)
			mPatterns = new ArrayList<AYPatternInfo>();
		mPatterns.add(Pattern);
	}

	public void deleteAllPattern() {
		mPatterns.clear();
	}

	public String getPatternName(int nIdx) {
		if (mPatterns == null)
			throw new NullPointerException();
		return mPatterns.get(nIdx).getPatternName();
	}

	public int getPatternScore(int nIdx) {
		if (mPatterns == null)
			throw new NullPointerException();
		return mPatterns.get(nIdx).getPatternScore();
	}

	AYPatternEngine mEngineInstance;

	/**
	 * Only the two exact names build a new engine over the current list; any other name returns
	 * the previously built engine, or null if none was built.
	 */
	public AYPatternEngine getEngine(String Algorithm) {
		if (Algorithm.compareTo("AhocorasickNDK") == 0)
			mEngineInstance = new AYPatternEngineNDK(mPatterns);
		else if (Algorithm.compareTo("MatchingNaive") == 0)
			mEngineInstance = new AYPatternEngineNaive(mPatterns);

		return mEngineInstance;
	}
}
