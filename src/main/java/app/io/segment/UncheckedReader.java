/*
 * Single-method contract for reading the byte at index i of a segment.
 */
package app.io.segment;

import kotlinx.io.Segment;

import org.jetbrains.annotations.NotNull;

public interface UncheckedReader {
    byte getUnchecked(@NotNull Segment segment, int i);
}
