/*
 * Returns the lowercased label of a package, or falls back to the package name itself.
 */
package app.util4;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppLabels {

    @NotNull
    public static final String getLabel(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        try {
            String label = PackageUtils.getLabel(context, packageName);
            Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
            String label2 = label.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(label2, "toLowerCase(...)");
            return label2;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }
        return packageName;
    }
}
