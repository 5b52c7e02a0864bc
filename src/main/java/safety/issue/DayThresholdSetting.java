/*
 * Reads and writes an integer day threshold, alongside its default value.
 */
package safety.issue;

public interface DayThresholdSetting {
    int getDefaultDayThreshold();
    int getDayThreshold();
    void setDayThreshold(int threshold);
}
