/*
 * Connects an onboarding image holder to its layout. The constructor finds the ImageView by id and
 * casts it, and unbind nulls both that field and the target.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class QuaneViaOnBoardingAdapter$OnBoardingViewHolder_ViewBinding implements Unbinder {
    public QuaneViaOnBoardingAdapter.OnBoardingViewHolder target;

    public QuaneViaOnBoardingAdapter$OnBoardingViewHolder_ViewBinding(QuaneViaOnBoardingAdapter.OnBoardingViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field \'imageView\'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuaneViaOnBoardingAdapter.OnBoardingViewHolder target = this.target;
        // After the first unbind the target is null, so calling unbind again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
