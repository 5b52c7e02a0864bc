/*
 * Holds a static emptiness check for Content.
 */
package app.multipart;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class PartUtils {
    /**
     * Returns true if this content is empty.
     */
    public static final boolean isEmpty(@NotNull Content content) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        if (content instanceof Content.EmptyContent) {
            return true;
        }
        // Unwraps delegating content recursively, so a chain of wrappers around an EmptyContent
        // also counts as empty.
        if (content instanceof Content.DelegatingContent) {
            return isEmpty(((Content.DelegatingContent) content).delegate());
        }
        return false;
    }
}
