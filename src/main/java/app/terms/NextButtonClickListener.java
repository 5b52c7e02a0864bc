/*
 * Click listener for the terms page's next button; each click is forwarded to the held fragment's
 * onNextButtonClicked.
 */
package app.terms;

import android.view.View;

public final class NextButtonClickListener implements View.OnClickListener {
    public final TermsDetailFragment fragment;

    public NextButtonClickListener(TermsDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onNextButtonClicked();
    }
}
