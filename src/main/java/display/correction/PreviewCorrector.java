/*
 * Declares a correction computed from two longs only, without a Context.
 */
package display.correction;

public interface PreviewCorrector
{
    long getPreviewCorrectionValue(long current, long set);
}
