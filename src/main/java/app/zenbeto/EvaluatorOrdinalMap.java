/*
 * Entries for Both and File are 1 and 2, and every other ScanRange ordinal stays 0; a constant
 * missing at runtime leaves its entry 0.
 */
package app.zenbeto;

import safety.issue.ScanRange;

// Maps ScanTarget ordinals to switch case indexes.
public abstract class EvaluatorOrdinalMap {
	public static final int[] $SwitchMap$safety$issue$ScanTarget = new int[ScanRange.values().length];

	static {
		try {
			$SwitchMap$safety$issue$ScanTarget[ScanRange.Both.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$safety$issue$ScanTarget[ScanRange.File.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
