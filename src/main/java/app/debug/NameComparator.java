/*
 * Orders issues by enum constant name; each Issue must be an Enum or the cast throws.
 */
package app.debug;

import java.util.Comparator;

import safety.issue.Issue;

public final class NameComparator implements Comparator<Issue> {
    @Override
    public final int compare(Issue issue, Issue issue2) {
        return ((Enum) issue).name().compareTo(((Enum) issue2).name());
    }
}
