/*
 * Connects the views of a BaseSuggestionFragment to its layout. The constructor looks up each
 * required id in the root view, checks its type and assigns it to the fragment's field. It also
 * attaches a long-click listener to the empty area that forwards to onRefresh. unbind nulls the
 * fields and removes that listener, and it throws if called a second time.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.floating.FloatingFrameLayout;


public class BaseSuggestionFragment_ViewBinding implements Unbinder {
    @UiThread
    public BaseSuggestionFragment_ViewBinding(BaseSuggestionFragment baseSuggestionFragment, View root) {
        this.target = baseSuggestionFragment;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        baseSuggestionFragment.mTextArea = Utils.findRequiredViewAsType(root, R.id.frame_layout_text_area, "field 'mTextArea'", ViewGroup.class);
        baseSuggestionFragment.mTextViewStatus = Utils.findRequiredViewAsType(root, R.id.text_view_status, "field 'mTextViewStatus'", TypefaceTextView.class);
        baseSuggestionFragment.mTextViewSummary = Utils.findRequiredViewAsType(root, R.id.text_view_summary, "field 'mTextViewSummary'", TypefaceTextView.class);
        baseSuggestionFragment.mSuggestionViewContent = Utils.findRequiredViewAsType(root, R.id.recycler_view_suggestion_content, "field 'mSuggestionViewContent'", RecyclerView.class);
        baseSuggestionFragment.mBottomButtonArea = Utils.findRequiredViewAsType(root, R.id.bottom_button_area, "field 'mBottomButtonArea'", ViewGroup.class);
        baseSuggestionFragment.mImageViewInduce = Utils.findRequiredViewAsType(root, R.id.image_view_induce, "field 'mImageViewInduce'", ImageView.class);
        baseSuggestionFragment.mFloatingFrameLayout = Utils.findRequiredViewAsType(root, R.id.floating_frame_layout, "field 'mFloatingFrameLayout'", FloatingFrameLayout.class);
        baseSuggestionFragment.mProgressBar = Utils.findRequiredViewAsType(root, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        baseSuggestionFragment.lottieAnimationLayout = Utils.findRequiredViewAsType(root, R.id.layout_lottie_animation, "field 'lottieAnimationLayout'", LinearLayout.class);
        baseSuggestionFragment.lottieAnimation = Utils.findRequiredViewAsType(root, R.id.lottie_animation, "field 'lottieAnimation'", LottieAnimationView.class);

        baseSuggestionFragment.mFinishSuggestionLayout = Utils.findRequiredViewAsType(root, R.id.card_finish_suggestion_layout, "field 'mFinishSuggestionLayout'", ViewGroup.class);
        // The empty area is not a fragment field; it is looked up only so that its long-click
        // listener can be attached here and removed in unbind.
        View emptyAreaView = Utils.findRequiredView(root, R.id.suggestion_empty_area, "method 'onRefresh'");
        this.emptyAreaView = emptyAreaView;
        // The listener forwards long presses to the fragment's onRefresh, whose true result
        // consumes the press.
        emptyAreaView.setOnLongClickListener(new RefreshLongClickListener(baseSuggestionFragment));
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSuggestionFragment baseSuggestionFragment = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (baseSuggestionFragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        baseSuggestionFragment.mTextArea = null;
        baseSuggestionFragment.mTextViewStatus = null;
        baseSuggestionFragment.mTextViewSummary = null;
        baseSuggestionFragment.mSuggestionViewContent = null;
        baseSuggestionFragment.mBottomButtonArea = null;
        baseSuggestionFragment.mImageViewInduce = null;
        baseSuggestionFragment.mFloatingFrameLayout = null;
        baseSuggestionFragment.mProgressBar = null;
        baseSuggestionFragment.lottieAnimationLayout = null;
        baseSuggestionFragment.lottieAnimation = null;

        baseSuggestionFragment.mFinishSuggestionLayout = null;
        // Removing the listener drops its reference to the fragment, which would otherwise stay
        // reachable from the view.
        this.emptyAreaView.setOnLongClickListener(null);
        this.emptyAreaView = null;
    }

    /**
     * target is null once unbind has run; emptyAreaView is kept only so its listener can be
     * removed.
     */
    public BaseSuggestionFragment target;
    public View emptyAreaView;
}
