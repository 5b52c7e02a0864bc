package com.dorvira.alyac.ui.helper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller of a CustomSpeedViewPager: every page scroll takes the given duration in milliseconds.
 */
class SpeedScroller extends Scroller {
	private final int duration;

	SpeedScroller(CustomSpeedViewPager pager, Context context, Interpolator interpolator, int duration) {
		super(context, interpolator);
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
