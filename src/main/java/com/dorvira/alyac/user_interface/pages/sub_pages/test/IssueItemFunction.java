package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.util.Pair;

import safety.issue.Issue;

/**
 * Wraps each issue/query-id pair in an IssueItem of the given page, so every row reads the page's
 * current contents type when it binds.
 */
public final class IssueItemFunction implements com.google.common.base.Function<Pair<Issue, String>, IssueMatchedStringTestPageFragment.IssueItem> {
    public final IssueMatchedStringTestPageFragment fragment;

    public IssueItemFunction(IssueMatchedStringTestPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public IssueMatchedStringTestPageFragment.IssueItem apply(Pair<Issue, String> pair) {
        return fragment.new IssueItem(pair);
    }
}
