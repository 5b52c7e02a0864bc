/*
 * Five NotificationContentType stages; getEntries returns a Kotlin EnumEntries list built once
 * from values(), in declaration order.
 */
package app.scan3;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilesStage implements NotificationContentType {
	FilesLoading,
	FilesComparing,
	FilesIncreaseAccuracy,
	FilesRecommend,
	FilesComplete;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
