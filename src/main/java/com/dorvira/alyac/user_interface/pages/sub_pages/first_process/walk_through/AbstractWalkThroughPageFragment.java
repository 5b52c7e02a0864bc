/*
 * Base for each single walk-through page: subclasses supply the image, the title and optional
 * summary resources, and whether the bottom button area shows, and onCreateView fills the shared
 * inner layout from them. Title and summary go through HtmlUtils when they contain markup and are
 * otherwise set as plain text. OnPageSelected replays a slide-in on the image and depends on
 * onCreateView having run first, since the image view and both animations are set there.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process.walk_through;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;
import app.util4.LocaleUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.event.ParamKey;
import app.event.EventType;

import intents.ActionType;

public abstract class AbstractWalkThroughPageFragment extends BasePageFragment {
	@BindView(R.id.bottom_button_area) ViewGroup mBottomButtonArea;
	@BindView(R.id.image_view) ImageView mImageView;
	@BindView(R.id.text_view_title) TextView mTextViewTitle;
	@BindView(R.id.text_view_summary) TextView mTextViewSummary;
	public Animation slideInLeftAnimation;
	public Animation slideInRightAnimation;

	/** Returns the summary string resource, or -1 when the page has no summary. */
	public abstract int getSummaryStringId();

	public abstract Drawable getImageDrawable();

	@Override
	public abstract String getCustomLabel(Event event, Annotation annotation);

	/**
	 * When true the area is made visible; when false its visibility is left as the layout declares
	 * it.
	 */
	public abstract boolean isBottomButtonAreaVisible();

	@Override
	public abstract Bundle getParameter(Event event, Annotation annotation);

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_page_first_walk_through_inner;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		if (v == null) {
			return null;
		}
		ButterKnife.bind(this, v);
		if (isBottomButtonAreaVisible()) {
			mBottomButtonArea.setVisibility(View.VISIBLE);
		}
		mImageView.setImageDrawable(getImageDrawable());
		// getTitleStringId is not declared here, so each subclass must resolve to a valid string
		// id or getString throws.
		String title = getString(getTitleStringId());
		if (HtmlUtils.isHtml(title)) {
			mTextViewTitle.setText(HtmlUtils.fromHtml(title));
		} else {
			mTextViewTitle.setText(title);
		}
		// -1 marks a page with no summary; the id is read again below, so getSummaryStringId must
		// return the same value on each call.
		if (getSummaryStringId() != -1) {
			String summary = getString(getSummaryStringId());
			if (HtmlUtils.isHtml(summary)) {
				mTextViewSummary.setText(HtmlUtils.fromHtml(summary));
			} else {
				mTextViewSummary.setText(summary);
			}
		} else {
			// Without a summary the title is shown larger
			mTextViewSummary.setVisibility(View.GONE);
			mTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.walk_through_title_text_large));
		}
		// Loaded on each view creation, so every new view gets its own animation objects.
		slideInLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
		slideInRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
		return v;
	}

	public void OnPageSelected(boolean isSelected) {
		// With a Korean locale the image stays still and no animation plays.
		if (LocaleUtils.isKorea()) return;
		// A selected page slides its image in from the left; a deselected one slides it in from
		// the right.
		mImageView.startAnimation(isSelected ? slideInLeftAnimation : slideInRightAnimation);
	}

	@OnClick(R.id.button_next)
	public void onNextButtonClicked() {
		// Finishes the host activity, then opens the first start splash with
		// IsIgnoreSplashActivity set, matching the positive button of the close dialog.
		getActivity().finish();
		Event event = new Event(EventType.OnBtnClicked);
		event.params.put(ParamKey.IsIgnoreSplashActivity, Boolean.TRUE);
		ActionType.FirstStartSplashActivity.getItem().startAction(event);
	}
}
