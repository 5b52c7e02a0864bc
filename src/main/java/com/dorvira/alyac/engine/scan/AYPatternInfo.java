/*
 * Holds one pattern: its bytes for matching, a display name and a score; only the score can change
 * after construction.
 */
package com.dorvira.alyac.engine.scan;

public class AYPatternInfo {

	int PatternScore;
	byte[] PatternData;
	String PatternName;

	public AYPatternInfo(int PatternScore, String Name, byte[] Data) {
		this.PatternScore = PatternScore;
		this.PatternName = Name;
		this.PatternData = Data;
	}

	public byte[] getPatternData() {
		return this.PatternData;
	}

	public String getPatternName() {
		return this.PatternName;
	}

	public int getPatternScore() {
		return this.PatternScore;
	}

	public void setPatternScore(int patternScore) {
		this.PatternScore = patternScore;
	}
}
