package com.dorvira.alyac.engine.cleaner.junk.scan.group;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

/** The apps' cache folders on the shared storage (Android/data/<package>/cache). */
public class ExternalCacheGroup extends JunkGroup {
    @Override
    protected void collect(Context context, List<File> out) {
        File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (apps == null) {
            return;
        }
        for (File app : apps) {
            addFiles(new File(app, "cache"), null, out);
        }
    }
}
