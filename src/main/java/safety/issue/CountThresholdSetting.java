/*
 * Reads and writes an integer count threshold, alongside its default value.
 */
package safety.issue;

public interface CountThresholdSetting {
    int getDefaultCountThreshold();

    int getCountThreshold();

    void setCountThreshold(int threshold);
}
