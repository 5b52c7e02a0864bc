/*
 * Bridges a measurement callback to the terms page: once the measured child has its size, the held
 * fragment's scroll hint is recomputed.
 */
package app.terms;

import app.util4.ChildMeasureCallback;

public final class AfterMeasuredListener implements ChildMeasureCallback {

    public final TermsDetailFragment fragment;

    public AfterMeasuredListener(TermsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAfterMeasured() {
        TermsDetailFragment.updateScrollHint(fragment);
    }

}
