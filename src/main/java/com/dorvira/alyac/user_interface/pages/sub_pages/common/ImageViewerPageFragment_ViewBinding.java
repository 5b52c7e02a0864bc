/*
 * Connects the image viewer fragment to the views of its inflated layout and takes that connection
 * apart again. The constructor looks up each required view in `source` and stores it on the
 * target. It also attaches click listeners for delete and back that hold the target. `unbind`
 * clears the target's view fields, removes both listeners and drops every reference. After that
 * the fragment holds no views. It can run only once per instance.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.view.FixedViewPager;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class ImageViewerPageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind`; a null value marks that the bindings were
     * already cleared.
     */
    public ImageViewerPageFragment target;

    @UiThread
    public ImageViewerPageFragment_ViewBinding(ImageViewerPageFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from `source`, and the quoted text names the
        // member in that error, so a layout change that drops one of these ids fails here rather
        // than later.
        target.mViewPager = (FixedViewPager) Utils.findRequiredViewAsType(source, R.id.view_pager_image, "field 'mViewPager'", FixedViewPager.class);
        target.mTextViewAmount = (TypefaceTextView) Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'mTextViewAmount'", TypefaceTextView.class);
        target.mTextViewCount = (TypefaceTextView) Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'mTextViewCount'", TypefaceTextView.class);
        target.mBottomRelativeLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.relative_layout_sns_file_view_bottom, "field 'mBottomRelativeLayout'", RelativeLayout.class);
        target.mBottomBackground = Utils.findRequiredView(source, R.id.background_sns_file_view_bottom, "field 'mBottomBackground'");
        target.mTopBackground = Utils.findRequiredView(source, R.id.background_sns_file_view_top, "field 'mTopBackground'");
        // The clickable views are kept in fields of this binder, not the fragment, so `unbind` can
        // detach the listeners that point back at the target.
        deleteView = Utils.findRequiredView(source, R.id.image_view_sns_file_view_delete, "method 'onClickDelete'");
        deleteView.setOnClickListener(new ImageViewerDeleteClickListener(target));
        backView = Utils.findRequiredView(source, R.id.image_view_sns_file_view_back, "method 'onClickBackButton'");
        backView.setOnClickListener(new ImageViewerBackClickListener(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageViewerPageFragment target = this.target;
        // A second `unbind` fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTextViewAmount = null;
        target.mTextViewCount = null;
        target.mBottomRelativeLayout = null;
        target.mBottomBackground = null;
        target.mTopBackground = null;

        // The listener is removed before the reference is dropped; otherwise the view would keep a
        // listener that still holds the fragment.
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    public View deleteView;
    public View backView;
}
