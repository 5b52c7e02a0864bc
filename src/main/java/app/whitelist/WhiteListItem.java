/*
 * Holds one app entry for a whitelist: its package name and label, fixed at construction and
 * checked to be non-null, plus a mutable flag for whether the app is whitelisted.
 */
package app.whitelist;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteListItem {

    @NotNull
    public final String label;
    @NotNull
    public final String packageName;
    /**
     * This is the only field that can change after construction, through setWhiteList.
     */
    public boolean whiteList;

    public WhiteListItem(@NotNull String packageName, @NotNull String label, boolean whiteList) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(label, "label");
        this.packageName = packageName;
        this.label = label;
        this.whiteList = whiteList;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isWhiteList() {
        return this.whiteList;
    }

    public final void setWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }
}
