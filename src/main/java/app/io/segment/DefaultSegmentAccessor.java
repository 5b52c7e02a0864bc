/*
 * Implements SegmentAccessor by handing byte reads to another reader and stepping through the
 * segment chain with the segment itself.
 */
package app.io.segment;

import kotlinx.io.Segment;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSegmentAccessor implements SegmentAccessor {
    @Override
    public byte getUnchecked(Segment segment, int i) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // The byte comes from the reader that ButtonEventType.getSegmentReadContextImpl returns,
        // not from this class.
        return ButtonEventType.getSegmentReadContextImpl().getUnchecked(segment, i);
    }

    @Override
    public Segment next(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // The result may be null, as the interface allows, so callers must stop there.
        return segment.getNext();
    }
}
