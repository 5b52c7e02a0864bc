/*
 * Orders issue/query-id pairs by the query id string alone, in natural String order; a null id
 * throws.
 */
package app.debug;

import android.util.Pair;

import java.util.Comparator;

import safety.issue.Issue;

public final class PairSecondComparator implements Comparator<Pair<Issue, String>> {
    @Override
    public int compare(Pair<Issue, String> pair, Pair<Issue, String> pair2) {
        return pair.second.compareTo(pair2.second);
    }
}
