package cq;

import com.dorvira.alyac.user_interface.pages.sub_pages.first_process.BaseTermsOfServicePageFragment;

import app.util4.ChildMeasureCallback;

/**
 * Once the terms text is measured, shows or hides the page's bottom gradient.
 */
public final class AfterMeasuredListener implements ChildMeasureCallback {
    public final BaseTermsOfServicePageFragment fragment;

    public AfterMeasuredListener(BaseTermsOfServicePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAfterMeasured() {
        BaseTermsOfServicePageFragment.updateGradientVisibility(fragment);
    }
}
