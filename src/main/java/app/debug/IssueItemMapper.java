/*
 * A Guava Function that turns each (issue, query id) pair into an IssuePairItem bound to the given
 * fragment. It maps the fragment's pair list into adapter rows.
 */
package app.debug;

import android.util.Pair;

import safety.issue.Issue;

public final class IssueItemMapper implements com.google.common.base.Function {

        public final ZenbeToTestFragment fragment;

        public IssueItemMapper(ZenbeToTestFragment zenbeToTestFragment) {
            fragment = zenbeToTestFragment;
        }

        @Override
        public Object apply(Object o) {
            // The untyped bridge casts to Pair, so any other input throws ClassCastException.
            return apply((Pair) o);
        }

        public ZenbeToTestFragment.IssuePairItem apply(Pair<Issue, String> pair) {
            return fragment.new IssuePairItem(pair);
        }
    }
