/*
 * Writes one to four bytes into a segment through kotlinx-io's internal unchecked setters, with
 * one overload per byte count, so a multi-byte value can be stored in a single call.
 */
package app.io.segment;

import kotlinx.io.Segment;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentWriter implements UncheckedWriter {
    @Override
    public void setUnchecked(Segment segment, int i, byte byte0) {
        // A null segment throws NullPointerException; the index i is passed on without any range
        // check here.
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.setUnchecked$kotlinx_io_core(i, byte0);
    }

    @Override
    public void setUnchecked(Segment segment, int i, byte byte0, byte byte1) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // The bytes are handed over in argument order, byte0 first, together with the single start
        // index i.
        segment.setUnchecked$kotlinx_io_core(i, byte0, byte1);
    }

    @Override
    public void setUnchecked(Segment segment, int i, byte byte0, byte byte1, byte byte2) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.setUnchecked$kotlinx_io_core(i, byte0, byte1, byte2);
    }

    @Override
    public void setUnchecked(Segment segment, int i, byte byte0, byte byte1, byte byte2, byte byte3) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.setUnchecked$kotlinx_io_core(i, byte0, byte1, byte2, byte3);
    }
}
