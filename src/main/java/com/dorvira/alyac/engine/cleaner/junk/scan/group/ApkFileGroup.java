package com.dorvira.alyac.engine.cleaner.junk.scan.group;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

/** Installer files (.apk) left in the downloads folder. */
public class ApkFileGroup extends JunkGroup {
    @Override
    protected void collect(Context context, List<File> out) {
        addFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                file -> file.getName().toLowerCase().endsWith(".apk"), out);
    }
}
