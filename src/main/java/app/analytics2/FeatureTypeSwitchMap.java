/*
 * Holds a table indexed by IssueCategory ordinal and sized to the current number of constants,
 * giving AntiVirus, Battery, File, Memory and Messenger the values 1 to 5. Any other constant
 * keeps the array default 0.
 */
package app.analytics2;

import safety.issue.IssueCategory;

// Maps IssueCategory ordinals to switch case labels; missing constants are skipped.
public abstract class FeatureTypeSwitchMap {
    public static final int[] SWITCH_MAP = new int[IssueCategory.values().length];

    static {
        try {
            SWITCH_MAP[IssueCategory.AntiVirus.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[IssueCategory.Battery.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[IssueCategory.File.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[IssueCategory.Memory.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[IssueCategory.Messenger.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
