/*
 * Three risk levels, each ranked by an integer priority: DANGER 3, NORMAL 2, LOW 1.
 * RiskLevelComparator and TopRiskComparator sort by this priority in descending order, so the
 * highest priority comes first.
 */
package vallavik;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RiskLevel {
    DANGER(3),
    NORMAL(2),
    LOW(1);

    /**
     * Built once from values() and handed out unchanged by getEntries.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int priority;

    private RiskLevel(int priority2) {
        this.priority = priority2;
    }

    @NotNull
    public static EnumEntries<RiskLevel> getEntries() {
        return ENTRIES;
    }

    /**
     * Returns priority for this type.
     *
     * @return priority
     */
    public final int getPriority() {
        return this.priority;
    }
}
