/*
 * Sorts installed apps by label using the default locale's Collator, after trimming and dropping
 * one leading hair space or no-break space.
 */
package appmanager;

import java.text.Collator;
import java.util.Comparator;

import app.database.InstalledAppInfo;

public final class AppLabelComparator implements Comparator<InstalledAppInfo> {
	@Override
	public int compare(final InstalledAppInfo left, final InstalledAppInfo right) {

		// trim() removes only characters up to U+0020, so U+200A and U+00A0 survive it and are
		// handled below. A null label throws NullPointerException here.
		String leftLabel  = left.appLabel.trim();
		String rightLabel = right.appLabel.trim();

		// Only one leading character is removed. SPACE_20 holds U+200A, not U+0020.
		if (leftLabel.startsWith(SPACE_20) || leftLabel.startsWith(SPACE_A0)) {
			leftLabel = leftLabel.substring(1);
		}

		if (rightLabel.startsWith(SPACE_20) || rightLabel.startsWith(SPACE_A0)) {
			rightLabel = rightLabel.substring(1);
		}

		return Collator.getInstance().compare(leftLabel, rightLabel);
	}

	public static final String SPACE_20 = "\u200A";
	public static final String SPACE_A0 = "\u00A0";
}
