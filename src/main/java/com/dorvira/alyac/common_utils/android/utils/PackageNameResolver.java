package com.dorvira.alyac.common_utils.android.utils;

import com.dorvira.alyac.AYApp;

/** The package names that stand for an app's uid. */
public final class PackageNameResolver {

    private PackageNameResolver() {
    }

    /**
     * Appends the uid's package name to the builder (the first, when the uid is shared); appends
     * nothing for a uid no package has.
     */
    public static void appendPackageName(int uid, StringBuilder builder) {
        String[] packages = AYApp.getAppContext().getPackageManager().getPackagesForUid(uid);
        if (packages != null && packages.length > 0) {
            builder.append(packages[0]);
        }
    }
}
