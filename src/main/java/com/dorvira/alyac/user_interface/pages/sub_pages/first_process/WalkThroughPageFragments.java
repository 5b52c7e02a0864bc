/*
 * Hosts the first-run walk-through: a pager of six nested page fragments with a circle indicator
 * and a close button, shown with the action bar hidden and a white status bar. onCreateView wires
 * the views, the adapter, the indicator, an event bus stop and a page change listener in one pass.
 * The adapter takes its page list and cache from public fields, so both are filled before the
 * pager receives it. The close button asks for confirmation before leaving the walk-through for
 * the first start splash.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.viewpagerindicator.CirclePageIndicator;

import app.terms.WalkThroughPagerAdapter;

import walkthrough.WalkThroughPage4;
import walkthrough.WalkThroughPage5;
import walkthrough.WalkThroughPage6;
import walkthrough.WalkThroughPage1;
import walkthrough.WalkThroughPage3;
import walkthrough.WalkThroughPage2;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.EnumSet;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import event.bus.EventTarget;
import event.bus.EventBuses;

import app.dialog3.DialogType;

import app.notify.ActionBarUtils;

import app.dialog.action.BaseRequestDialog;

import app.actions.HasUiState;
import app.actions.UiState;

public class WalkThroughPageFragments extends BasePageFragment implements HasUiState {
	@BindView(R.id.pager) ViewPager mViewPager;
	@BindView(R.id.indicator) CirclePageIndicator mIndicator;
	@BindView(R.id.image_view_close) View mCloseButton;
	/**
	 * Recreated in each onCreateView together with an empty fragment cache, so each new view
	 * starts with a fresh cache.
	 */
	public WalkThroughPagerAdapter mPagerAdapter;

	@Override
	public int getTitleStringId() {
		return R.string.app_name;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_page_first_walk_through;
	}

	@Override
	public EnumSet<UiState> getUiState() {
		return EnumSet.of(UiState.HideActionBar);
	}

	@Override
	public String getCustomLabel(Event event, Annotation annotation) {
		return "";
	}

	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		return null;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// When the base class produced no view there is nothing to bind, so all setup below is
		// skipped.
		if (v == null) {
			return null;
		}
		ButterKnife.bind(this, v);
		// Uses the child fragment manager because the walk-through pages are fragments nested
		// inside this one.
		mPagerAdapter = new WalkThroughPagerAdapter(getChildFragmentManager());
		// Order in this list is the swipe order and the indicator's dot order: position 0 shows
		// WalkThroughPage1 and position 5 shows WalkThroughPage6.
		mPagerAdapter.fragmentClasses = Arrays.asList(WalkThroughPage1.class, WalkThroughPage2.class, WalkThroughPage3.class,
				WalkThroughPage4.class, WalkThroughPage5.class, WalkThroughPage6.class);
		mPagerAdapter.fragmentCache = new SparseArray<>();
		// The adapter is set before the indicator is attached, because the indicator reads the
		// pager's adapter to count its dots.
		mViewPager.setAdapter(mPagerAdapter);
		mIndicator.setViewPager(mViewPager);
		// Registers this fragment as a stop for events posted to EventTarget.toPageFragments.
		EventBuses.registerBusStop(EventTarget.toPageFragments, this);
		mViewPager.addOnPageChangeListener(new PageChangeListener(WalkThroughPageFragments.this));
		ActionBarUtils.changeStatusColor(getActivity(), R.color.white, true);
		return v;
	}
	
	@OnClick(R.id.image_view_close)
	public void onCloseButtonClicked() {
		// Describes a no-title message dialog with begin and cancel buttons, shown in the current
		// activity.
		final ParamMap params = new ParamMap(getClass());
		params.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
		params.put(ParamKey.CustomDialogMessage, getString(R.string.dialog_message_walk_through_close));
		params.put(ParamKey.CustomDialogPositiveButton, getContext().getString(R.string.label_begin));
		params.put(ParamKey.CustomDialogNegativeButton, getContext().getString(R.string.label_cancel));
		params.put(ParamKey.DialogShowInCurrentActivity, Boolean.TRUE);
		// Confirming closes the walk-through and goes straight to the first start splash
		new BaseRequestDialog() {
			@Override
			public void onClickPositiveButton(Event event) {
				super.onClickPositiveButton(event);
				// Finishes the host activity before the splash action starts and sets
				// IsIgnoreSplashActivity to TRUE, the same steps the next button on the inner
				// pages takes.
				WalkThroughPageFragments.this.getActivity().finish();
				Event event1 = new Event(EventType.OnBtnClicked);
				event1.params.put(ParamKey.IsIgnoreSplashActivity, Boolean.TRUE);
				ActionType.FirstStartSplashActivity.getItem().startAction(event1);
			}
		}.startAction(new Event(EventType.OnBtnClicked, params));
	}
}
