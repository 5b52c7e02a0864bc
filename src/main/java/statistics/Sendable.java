/*
 * A statistics source whose send StatisticsManager runs only on an allowed network.
 */
package statistics;

public interface Sendable {
    void send();
}
