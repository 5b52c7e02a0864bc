/*
 * Process-wide singleton that records file paths marked as edited and hands each batch out once.
 * markEdited adds to a synchronized insertion-ordered set, so repeated paths collapse into one
 * entry. drain copies and clears that set under its lock, leaving it empty for the next round.
 */
package app.telvator;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditedPathTracker {
    @NotNull
    public static final EditedPathTracker INSTANCE = new EditedPathTracker();
    public static final Set editedPaths = Collections.synchronizedSet(new LinkedHashSet());

    public final void markEdited(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        editedPaths.add(filePath);
    }

    @NotNull
    public final Set<String> drain() {
        Set drained;
        Set<String> paths = editedPaths;
        Intrinsics.checkNotNullExpressionValue(paths, "editedPaths");
        // Holding the set's own monitor makes the copy and the clear one step, so a path added by
        // another thread lands in this result or in the next drain.
        synchronized (paths) {
            if (paths.isEmpty()) {
                // An empty set yields an empty set without copying or clearing anything.
                drained = SetsKt.emptySet();
            } else {
                Intrinsics.checkNotNullExpressionValue(paths, "editedPaths");
                drained = CollectionsKt.toSet((Iterable) paths);
                paths.clear();
            }
        }
        return drained;
    }
}
