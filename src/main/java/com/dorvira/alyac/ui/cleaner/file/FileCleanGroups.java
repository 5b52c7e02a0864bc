package com.dorvira.alyac.ui.cleaner.file;

import com.dorvira.alyac.engine.cleaner.junk.scan.group.ApkFileGroup;
import com.dorvira.alyac.engine.cleaner.junk.scan.group.ExternalCacheGroup;
import com.dorvira.alyac.engine.cleaner.junk.scan.group.ThumbnailGroup;

/**
 * The junk groups the file cleaner counts. From Marshmallow on, other apps' cache folders can't
 * be read, so that group is left out there.
 */
public final class FileCleanGroups {
    public static final Class[] LEGACY_GROUPS = {ExternalCacheGroup.class, ThumbnailGroup.class, ApkFileGroup.class};
    public static final Class[] MARSHMALLOW_GROUPS = {ThumbnailGroup.class, ApkFileGroup.class};

    private FileCleanGroups() {
    }
}
