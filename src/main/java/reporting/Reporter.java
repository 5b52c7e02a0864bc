package reporting;

import statistics.Collectible;
import statistics.Sendable;

/**
 * A statistics source that collects its data and later sends it.
 */
public interface Reporter extends Collectible, Sendable {
}
