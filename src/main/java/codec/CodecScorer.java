package codec;

/**
 * Scores a decoder (a MediaCodecInfo) for sorting; a higher score sorts first.
 */
public interface CodecScorer {
    int getScore(Object codecInfo);
}
