/*
 * Exposes a temperature, with an overload taking a warning flag; IssueDescriber uses the
 * no-argument form.
 */
package safety.issue;

public interface TemperatureIssue {
    float getTemperature(boolean isWarning);
    float getTemperature();
}
