/*
 * Connects a terms-of-service page fragment to its layout. The message text view is stored in the
 * fragment's mTextView. The message view and the next button each get a debouncing click listener
 * that calls the matching fragment handler. unbind undoes every step and may run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class TermsOfServiceGlobalPageFragment_ViewBinding implements Unbinder {
    public TermsOfServiceGlobalPageFragment target;
    /**
     * Both views are kept so unbind can detach their listeners after the fragment's own field is
     * cleared.
     */
    public View viewTextMessage;
    public View viewButtonNext;

    public TermsOfServiceGlobalPageFragment_ViewBinding(final TermsOfServiceGlobalPageFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent from source, so a layout without this view
        // fails at bind time.
        View view = Utils.findRequiredView(source, R.id.text_view_message, "field 'mTextView' and method 'onPrivacyConfirmClick'");
        target.mTextView = Utils.castView(view, R.id.text_view_message, "field 'mTextView'", TextView.class);
        this.viewTextMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyConfirmClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClicked'");
        this.viewButtonNext = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TermsOfServiceGlobalPageFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTextView = null;
        this.viewTextMessage.setOnClickListener(null);
        this.viewTextMessage = null;
        this.viewButtonNext.setOnClickListener(null);
        this.viewButtonNext = null;
    }
}
