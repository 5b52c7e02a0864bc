/*
 * Three NotificationContentType scan phases; getEntries returns a Kotlin EnumEntries list created
 * once from values() in declaration order.
 */
package app.scan3;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanPhase implements NotificationContentType {
	Scanning,
	FinishedNoResult,
	FinishedWithResult;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
