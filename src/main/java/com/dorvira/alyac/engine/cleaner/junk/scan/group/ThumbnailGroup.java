package com.dorvira.alyac.engine.cleaner.junk.scan.group;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

/** The gallery's thumbnail cache (DCIM/.thumbnails), which is rebuilt when needed. */
public class ThumbnailGroup extends JunkGroup {
    @Override
    protected void collect(Context context, List<File> out) {
        addFiles(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails"), null, out);
    }
}
