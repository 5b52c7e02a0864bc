/*
 * Lists known messenger apps by Android package name and answers whether a given package belongs
 * to one of them. The static exists delegates to the Lookup companion, which scans the cached enum
 * entries and compares package names with equals.
 */
package push;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessengerApp {
    KaKaoTalk("com.kakao.talk");
    
    @NotNull
    public static final Lookup Companion = new Lookup(null);
    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String packageName;
    
    MessengerApp(String packageName) {
        this.packageName = packageName;
    }
    
    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
    
    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }
    
    // Lets Kotlin callers write MessengerApp.exists(packageName).
    public static boolean exists(@NotNull String packageName) {
        return Companion.exists(packageName);
    }

    public static final class Lookup {
        /**
         * The marker parameter is ignored; the companion is built once, with null.
         */
        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
        }
        
        public final boolean exists(@NotNull String packageName) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            EnumEntries appEntries = MessengerApp.getEntries();
            // An empty entry list returns false without iterating. Otherwise the scan stops at the
            // first exact, case-sensitive package-name match, and returns false if none matches.
            if (appEntries.isEmpty()) {
                return false;
            }

            Iterator iterator = appEntries.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((MessengerApp) iterator.next()).getPackageName(), packageName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
