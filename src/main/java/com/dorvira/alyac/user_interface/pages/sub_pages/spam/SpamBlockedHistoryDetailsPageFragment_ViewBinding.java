/*
 * Connects the fragment's layout to its fields and to the exclude button's click handling, and
 * undoes this on unbind. The constructor finds each required view in the source and casts it where
 * the field type asks. The exclude button is also kept as a raw view, so unbind can detach its
 * listener after the fragment fields are cleared.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public class SpamBlockedHistoryDetailsPageFragment_ViewBinding implements Unbinder {
    public SpamBlockedHistoryDetailsPageFragment target;

    public View excludeButtonView;

    @UiThread
    public SpamBlockedHistoryDetailsPageFragment_ViewBinding(final SpamBlockedHistoryDetailsPageFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerBlockHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerBlockHistory'", RecyclerView.class);
        target.mTextViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'mTextViewPhoneNumber'", TextView.class);
        target.mTextViewInfo = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'mTextViewInfo'", TextView.class);
        target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
        // The lookup description names both the field and the click method, so an error for a
        // missing view reports both.
        view = Utils.findRequiredView(source, R.id.text_view_spam_exclude_button, "field 'mSpamExcludeButton' and method 'onExcludeClicked'");
        target.mSpamExcludeButton = Utils.castView(view, R.id.text_view_spam_exclude_button, "field 'mSpamExcludeButton'", TextView.class);
        // Kept separately because target is nulled at unbind, while the listener still has to be
        // removed from this view.
        excludeButtonView = view;
        view.setOnClickListener(new ExcludeClickListener(target));
        target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mImageViewIcon'", ShapedBackgroundIconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpamBlockedHistoryDetailsPageFragment target = this.target;
        // Throws on a repeat call, because target is cleared before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerBlockHistory = null;
        target.mTextViewPhoneNumber = null;
        target.mTextViewInfo = null;
        target.mViewSpace = null;
        target.mSpamExcludeButton = null;
        target.mImageViewIcon = null;

        // Removing the listener stops clicks from reaching the fragment after its views are
        // released.
        excludeButtonView.setOnClickListener(null);
        excludeButtonView = null;
    }
}
