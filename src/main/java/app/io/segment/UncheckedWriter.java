/*
 * Contract for writing one, two, three or four bytes at index i of a segment; the byte count picks
 * the overload.
 */
package app.io.segment;

import kotlinx.io.Segment;

import org.jetbrains.annotations.NotNull;

public interface UncheckedWriter {
    void setUnchecked(@NotNull Segment segment, int i, byte byte0);

    void setUnchecked(@NotNull Segment segment, int i, byte byte0, byte byte1);

    void setUnchecked(@NotNull Segment segment, int i, byte byte0, byte byte1, byte byte2);

    void setUnchecked(@NotNull Segment segment, int i, byte byte0, byte byte1, byte byte2, byte byte3);
}
