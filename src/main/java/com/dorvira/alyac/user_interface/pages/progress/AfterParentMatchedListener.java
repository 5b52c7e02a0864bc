package com.dorvira.alyac.user_interface.pages.progress;

import app.util4.ChildMeasureCallback;

/**
 * Runs once the body layout the suggestion page scales against is measured: scales the header text
 * area's children to it, while the page is still added.
 */
public final class AfterParentMatchedListener implements ChildMeasureCallback {
    public final BaseSuggestionFragment fragment;

    public AfterParentMatchedListener(BaseSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAfterMeasured() {
        if (fragment.isAdded() && fragment.mTextArea != null) {
            fragment.parentMatchHelper.matchChildren(fragment.mTextArea, false);
        }
    }
}
