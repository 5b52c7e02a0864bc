/*
 * Static factory whose methods each forward to one ReportData constructor: load reads a report
 * from a file, and the build overloads create one from a JSON feature array, from two strings, or
 * from a throwable plus a report type.
 */
package crashreport;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFactory {
    @NotNull
    public static final ReportFactory INSTANCE = new ReportFactory();

    @NotNull
    public static final ReportData load(@NotNull File file) {
        // Null arguments fail fast here, before ReportData is reached; only the two-string
        // overload and the throwable argument accept null.
        Intrinsics.checkNotNullParameter(file, "file");
        return new ReportData(file);
    }

    @NotNull
    public static final ReportData build(@NotNull JSONArray features) {
        Intrinsics.checkNotNullParameter(features, "features");
        return new ReportData(features);
    }

    @NotNull
    public static final ReportData build(@Nullable String str, @Nullable String str2) {
        return new ReportData(str, str2);
    }

    @NotNull
    public static final ReportData build(@Nullable Throwable th, @NotNull ReportData.ReportType reportType) {
        // The null check reports the parameter under the name "t".
        Intrinsics.checkNotNullParameter(reportType, "t");
        return new ReportData(th, reportType);
    }
}
