package com.dorvira.alyac.engine.cleaner.junk.scan;

import android.content.Context;

import com.dorvira.alyac.engine.cleaner.junk.scan.group.JunkGroup;
import com.dorvira.alyac.ui.cleaner.file.FileCleanGroups;

import java.util.LinkedHashMap;
import java.util.Map;

/** Finds the junk files of every file-cleaner group (on the calling thread). */
public class JunkScanner {
    private final Context context;
    private final Map<Class, JunkGroup> groups = new LinkedHashMap<>();

    public JunkScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Makes each group of FileCleanGroups and collects its files. */
    public void loadGroups() {
        groups.clear();
        for (Class[] set : new Class[][]{FileCleanGroups.LEGACY_GROUPS, FileCleanGroups.MARSHMALLOW_GROUPS}) {
            for (Class groupClass : set) {
                if (groups.containsKey(groupClass)) {
                    continue;
                }
                try {
                    JunkGroup group = (JunkGroup) groupClass.getDeclaredConstructor().newInstance();
                    group.load(context);
                    groups.put(groupClass, group);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The loaded group of that class, or null when it was not loaded. */
    public JunkGroup getGroup(Class groupClass) {
        return groups.get(groupClass);
    }
}
