/*
 * Reads one byte from a segment through kotlinx-io's internal unchecked getter; apart from the
 * null check on the segment, nothing validates i here.
 */
package app.io.segment;

import kotlinx.io.Segment;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentReader implements UncheckedReader {
    @Override
    public byte getUnchecked(Segment segment, int i) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        return segment.getUnchecked$kotlinx_io_core(i);
    }
}
