package com.dorvira.alyac.engine.cleaner.junk.scan.group;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One kind of junk file found on the shared storage (storage index 0). load collects the group's
 * files; getTotalSize adds up their sizes.
 */
public abstract class JunkGroup {
    public static final int STORAGE_SHARED = 0;

    protected final List<File> files = new ArrayList<>();

    /** Collects the group's files afresh. */
    public final void load(Context context) {
        files.clear();
        collect(context, files);
    }

    protected abstract void collect(Context context, List<File> out);

    /** The size of the group's files on the given storages (none given: all). */
    public long getTotalSize(Integer... storages) {
        if (storages.length > 0 && !Arrays.asList(storages).contains(STORAGE_SHARED)) {
            return 0;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        return total;
    }

    /** Adds the files under dir (all levels) that the filter accepts. */
    protected static void addFiles(File dir, java.io.FileFilter filter, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFiles(child, filter, out);
            } else if (filter == null || filter.accept(child)) {
                out.add(child);
            }
        }
    }
}
