/*
 * Implemented by statistics sources; StatisticsManager schedules collect through CollectTask.
 */
package statistics;

public interface Collectible {
    void collect();
}
