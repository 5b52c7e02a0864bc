package quavedor;

import kotlinx.io.Source;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class SourceKt {

    /**
     * If true, it means the source cannot be read.
     */
    public static final boolean isEmpty(@NotNull Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return source.exhausted();
    }

    @Deprecated
    public static void isEmpty$annotations(Source source) {
    }

    /**
     * If true, it means the source can be read.
     */
    public static final boolean isNotEmpty(@NotNull Source source) {
        // Always the opposite of isEmpty for the same source, since both read exhausted() once.
        Intrinsics.checkNotNullParameter(source, "<this>");
        return !source.exhausted();
    }

    @Deprecated
    public static void isNotEmpty$annotations(Source source) {
    }
}
