/*
 * Binds the terms page's five views by id into the fragment's fields and routes the next button's
 * clicks to a NextButtonClickListener built with the fragment; unbind reverses this. Each lookup
 * is a required one, so a layout missing any of these ids fails at bind time rather than later.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class BaseTermsOfServicePageFragment_ViewBinding implements Unbinder {

    public BaseTermsOfServicePageFragment target;
    public View                           clickableView;

    @UiThread
    public BaseTermsOfServicePageFragment_ViewBinding(BaseTermsOfServicePageFragment target, View source) {
        this.target = target;

        target.mContents = Utils.findRequiredViewAsType(source, R.id.text_view_contents, "field 'mContents'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mGradientArea = Utils.findRequiredView(source, R.id.gradient_area, "field 'mGradientArea'");

        // The button's view is kept in a field so unbind can remove its click listener later.
        clickableView = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onNextButtonClicked'");
        target.mButtonNext = Utils.castView(clickableView, R.id.button_next, "field 'mButtonNext'", PrimaryProcessButton.class);
        clickableView.setOnClickListener(new NextButtonClickListener(target));

        target.mCustomHeaderBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mCustomHeaderBarLayout'", CustomHeaderBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseTermsOfServicePageFragment target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mContents = null;
        target.mScrollView = null;
        target.mGradientArea = null;
        target.mButtonNext = null;
        target.mCustomHeaderBarLayout = null;

        // Removing the listener drops the button's reference to the listener, which holds the
        // fragment.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
