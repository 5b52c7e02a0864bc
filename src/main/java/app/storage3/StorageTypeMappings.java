/*
 * Builds two lookup tables from enum ordinals to case numbers, one for StorageCategory and one for
 * LoadState, so a switch can branch on the table entry rather than on the constant itself.
 * Constants not listed keep 0.
 */
package app.storage3;

import app.ads.mediation.LoadState;
import app.storage4.StorageCategory;

public abstract class StorageTypeMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values() so each ordinal has a slot; each assignment sits in its own try, so
        // a constant missing at run time leaves only its own slot at 0.
        int[] typeMapping = new int[StorageCategory.values().length];
        try {
            typeMapping[StorageCategory.Screenshot.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMapping[StorageCategory.DownloadImage.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMapping[StorageCategory.VoiceRecording.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeMapping[StorageCategory.Document.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = typeMapping;
        int[] stateMapping = new int[LoadState.values().length];
        try {
            stateMapping[LoadState.LoadSuccess.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[LoadState.ShowSuccess.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = stateMapping;
    }
}
