/*
 * Adds chain traversal to UncheckedReader, so callers can read one segment and then move to the
 * next, which may be null.
 */
package app.io.segment;

import kotlinx.io.Segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SegmentAccessor extends UncheckedReader {
    @Override
    byte getUnchecked(@NotNull Segment segment, int i);

    @Nullable
    Segment next(@NotNull Segment segment);
}
