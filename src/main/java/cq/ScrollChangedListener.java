package cq;

import android.view.ViewTreeObserver;

import com.dorvira.alyac.user_interface.pages.sub_pages.first_process.BaseTermsOfServicePageFragment;

/**
 * On each scroll of the terms text, shows the bottom gradient only while text remains below.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BaseTermsOfServicePageFragment fragment;

    public ScrollChangedListener(BaseTermsOfServicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        BaseTermsOfServicePageFragment.updateGradientVisibility(fragment);
    }
}
