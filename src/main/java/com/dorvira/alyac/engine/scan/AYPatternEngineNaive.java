/*
 * Brute-force matcher that tries every pattern at every offset of the target bytes and returns the
 * indices of patterns found at least once.
 */
package com.dorvira.alyac.engine.scan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AYPatternEngineNaive extends AYPatternEngine {

	ArrayList<AYPatternInfo> Patterns;

	public AYPatternEngineNaive(ArrayList<AYPatternInfo> Patterns) {
		this.Patterns = Patterns;
	}

	@Override
	public Set<Object> doMatching(byte[] Target, String TargetDir) {
		boolean isMatched;
		Set<Object> ret = new HashSet<Object>();

		for (int i = 0; i < Patterns.size(); ++i) {
			byte[] comData = Patterns.get(i).getPatternData();
			// Offsets stop at target length minus pattern length; for example, a 3-byte pattern
			// over 5 bytes tries k = 0, 1 and 2, and a pattern longer than the target gets no
			// tries.
			for (int k = 0; k <= Target.length - comData.length; ++k) {
				isMatched = true;
				for (int j = 0; j < comData.length; ++j) {
					if (comData[j] != Target[k + j]) {
						isMatched = false;
						break;
					}
				}

				if (isMatched == true) {
					// The first hit records the index and moves on to the next pattern.
					ret.add(i);
					break;
				}
			}
		}

		return ret;
	}

}
