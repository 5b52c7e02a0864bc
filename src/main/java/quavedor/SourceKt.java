package quavedor;

import belrotro.a0_2;
import zk0.f_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class SourceKt {

    /**
     * If true, it means the source cannot be read.
     */
    public static final boolean isEmpty(@NotNull a0_2 source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return source.exhausted();
    }

    @f_2
    public static void isEmpty$annotations(a0_2 source) {
    }

    /**
     * If true, it means the source can be read.
     */
    public static final boolean isNotEmpty(@NotNull a0_2 source) {
        // Always the opposite of isEmpty for the same source, since both read exhausted() once.
        Intrinsics.checkNotNullParameter(source, "<this>");
        return !source.exhausted();
    }

    @f_2
    public static void isNotEmpty$annotations(a0_2 source) {
    }
}
