/*
 * Predicate that matches items whose package name equals one fixed package. DeleteResultHandler
 * uses it with removeIf to drop that app from the list.
 */
package app.management;

import java.util.function.Predicate;

import app.appmanager.AppInfoItem;

public final class SystemAppFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((AppInfoItem) obj).getAppInfo().packageName.equals("com.estsecurity.alyacb2b");
    }
}
