/*
 * Recomputes the terms page's gradient scroll hint on every scroll change reported by the view
 * tree observer it is registered with.
 */
package app.terms;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    public final TermsDetailFragment fragment;

    public ScrollChangedListener(TermsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        TermsDetailFragment.updateScrollHint(fragment);
    }

}
