/*
 * Reads and writes an integer percent threshold, alongside its default value.
 */
package safety.issue;

public interface PercentThresholdSetting {
    int getDefaultPercentThreshold();
    int getPercentThreshold();
    void setPercentThreshold(int threshold);
}
