/*
 * Orders values relative to a target number in one of two modes chosen at construction. Mode 0
 * compares MediaFile objects by delegating to a library routine with the target. Any other mode
 * compares Integer values by their distance to the target.
 */
package ads.vast;

import com.naver.ads.video.vast.raw.MediaFile;

import java.util.Comparator;

public final class MediaComparator implements Comparator {
    public final int mode;
    public final int target;

    /**
     * The target comes first in the argument list and the mode second, the reverse of the field
     * order.
     */
    public MediaComparator(int target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                MediaFile mediaFile = (MediaFile) first;
                MediaFile otherMediaFile = (MediaFile) second;
                return com.naver.ads.internal.video.b0_2.a_2.a(this.target, mediaFile, otherMediaFile);
            default:
                // Values closer to the target come first; equally close ones are ordered by value.
                int target = this.target;
                Integer value = (Integer) first;
                Integer otherValue = (Integer) second;
                // Example with target 720: 700 and 740 are both 20 away, so the offsets -20 and 20
                // give signum(-40) = -1 and 700 sorts first. Comparing 1080 with 480 gives
                // distances 360 and 240, so 480 sorts first.
                int offset = value.intValue() - target;
                int otherOffset = otherValue.intValue() - target;
                int distanceDifference = Math.abs(offset) - Math.abs(otherOffset);
                if (distanceDifference == 0) {
                    return (int) Math.signum(offset - otherOffset);
                }
                return (int) Math.signum(distanceDifference);
        }
    }
}
