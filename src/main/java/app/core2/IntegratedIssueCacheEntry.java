/*
 * Mutable cache slot that pairs an issue with the time, in milliseconds, it was last computed.
 */
package app.core2;

import safety.issue.Issue;

public final class IntegratedIssueCacheEntry {
    public Long timestamp;
    public Issue issue;
}
