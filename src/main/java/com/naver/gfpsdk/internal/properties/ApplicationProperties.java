/*
 * Captures the host app's display label, version name, package name and installer package as an
 * immutable, parcelable value. The companion's create builds an instance from a Context by
 * querying PackageManager, and the static create forwards to it. writeToParcel and the creator's
 * createFromParcel move the four strings positionally in one fixed order, so the two must change
 * together.
 */
package com.naver.gfpsdk.internal.properties;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ApplicationProperties implements Parcelable {

    @NotNull
    public static final ApplicationPropertiesCompanion Companion = new ApplicationPropertiesCompanion(null);

    @Nullable
    private final String name;

    @Nullable
    private final String version;

    @Nullable
    private final String packageName;

    @Nullable
    private final String installerPackageName;

    /**
     * Stores the four values as given; any of them may be null and none is checked.
     */
    public ApplicationProperties(@Nullable String name, @Nullable String version, @Nullable String packageName, @Nullable String installerPackageName) {
        this.name = name;
        this.version = version;
        this.packageName = packageName;
        this.installerPackageName = installerPackageName;
    }

    @Nullable
    public final String getInstallerPackageName() {
        return installerPackageName;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getPackageName() {
        return packageName;
    }

    @Nullable
    public final String getVersion() {
        return version;
    }

    @NotNull
    public static final ApplicationProperties create$library_core_externalRelease(@NotNull Context context) {
        return Companion.create(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Parcel strings carry no names, so this order must match the reads in createFromParcel;
        // reordering one side silently swaps values between fields.
        parcel.writeString(name);
        parcel.writeString(version);
        parcel.writeString(packageName);
        parcel.writeString(installerPackageName);
    }

    public static final Creator<ApplicationProperties> CREATOR = new ApplicationPropertiesCreator();

    /**
     * Android rebuilds parceled instances through CREATOR; newArray and createArray both return an
     * array of the requested size whose slots are all null.
     */
    public static final class ApplicationPropertiesCreator implements Creator {

        @Override
        public Object[] newArray(int size) {
            return new ApplicationProperties[size];
        }

        @NotNull
        @Override
        public final ApplicationProperties createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so these four reads fill name, version,
            // package and installer in the order writeToParcel wrote them.
            return new ApplicationProperties(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @NotNull
        public final ApplicationProperties[] createArray(int size) {
            return new ApplicationProperties[size];
        }
    }

    public static final class ApplicationPropertiesCompanion {

        /**
         * Any throwable from the lookups, such as NameNotFoundException from getPackageInfo,
         * leaves through sneakyThrow unwrapped instead of producing a partly filled instance.
         */
        @NotNull
        public final ApplicationProperties create(@NotNull Context context) {
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                String name = null;
                String version = null;
                String packageName = null;
                String installerPackageName = null;
                PackageManager packageManager = context.getPackageManager();
                // Without a PackageManager, every field, the label included, stays null.
                if (packageManager != null) {
                    PackageItemInfo applicationInfo = context.getApplicationInfo();
                    String label = applicationInfo != null ? applicationInfo.loadLabel(packageManager).toString() : null;
                    if (label != null) {
                        StringsKt.isBlank(label);
                    }
                    String contextPackageName = context.getPackageName();
                    // A null package name skips both the PackageInfo and the installer lookups,
                    // leaving version, packageName and installerPackageName null while the label
                    // is still kept.
                    if (contextPackageName != null) {
                        PackageInfo packageInfo = packageManager.getPackageInfo(contextPackageName, 0);
                        if (packageInfo != null) {
                            version = packageInfo.versionName;
                            packageName = packageInfo.packageName;
                        } else {
                            packageName = null;
                            version = null;
                        }
                        // From API 30 the installer comes from InstallSourceInfo; older releases
                        // use getInstallerPackageName, which is deprecated from that level on.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(contextPackageName);
                            installerPackageName = installSourceInfo != null ? installSourceInfo.getInstallingPackageName() : null;
                        } else {
                            installerPackageName = packageManager.getInstallerPackageName(contextPackageName);
                        }
                    }
                    name = label;
                }
                return new ApplicationProperties(name, version, packageName, installerPackageName);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public ApplicationPropertiesCompanion() {
        }

        public ApplicationPropertiesCompanion(DefaultConstructorMarker marker) {
        }

        // Rethrows checked exceptions (e.g. NameNotFoundException) without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked throwable escape without being declared; no
            // RuntimeException is ever returned, and the throw at the call site only satisfies
            // flow analysis.
            throw (T) thrown;
        }
    }

    /**
     * Each set bit of mask replaces one argument with null: 1 name, 2 version, 4 packageName, 8
     * installerPackageName. The marker argument is ignored.
     */
    public ApplicationProperties(String name, String version, String packageName, String installerPackageName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : version, (mask & 4) != 0 ? null : packageName, (mask & 8) != 0 ? null : installerPackageName);
    }

    public ApplicationProperties() {
        // Mask 15 is 1+2+4+8, so all four fields end up null.
        this(null, null, null, null, 15, null);
    }
}
