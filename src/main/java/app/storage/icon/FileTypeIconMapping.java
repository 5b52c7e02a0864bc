/*
 * Maps each FileInfo.FileType ordinal to a case number from 1 to 5, for use by a switch over file
 * types.
 */
package app.storage.icon;

import app.filecleaner.FileInfo;

// Ordinal lookup table for switching over FileInfo.FileType
public abstract class FileTypeIconMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots for constants not listed below stay 0, which matches no case.
        int[] mapping = new int[FileInfo.FileType.values().length];
        // Each assignment is guarded on its own, so a missing constant skips only its own slot.
        try {
            mapping[FileInfo.FileType.Image.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileInfo.FileType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileInfo.FileType.Audio.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileInfo.FileType.App.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FileInfo.FileType.Document.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
