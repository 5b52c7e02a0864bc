/*
 * Lets a caller give an evaluator a string to compare against, as ClipboardCheck does.
 */
package healthcheck;

public interface ThresholdSetter {
    public void setThreshold(String threshold);
}
