/*
 * ViewPager whose page scroll speed can be changed by replacing its private mScroller field with a
 * SpeedScroller.
 */
package com.dorvira.alyac.ui.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class CustomSpeedViewPager extends ViewPager {

	public CustomSpeedViewPager(Context context, AttributeSet attrs ) {
		super(context, attrs);
	}

	public void setSpeed(int speed) {
		try {
			Field fsc = ViewPager.class.getDeclaredField("mScroller");
			fsc.setAccessible(true);
			Field fsi = ViewPager.class.getDeclaredField("sInterpolator");
			fsi.setAccessible(true);
			// sInterpolator is static, hence get(null); if either field is missing, the empty
			// catch blocks leave the default scroller in place.
			fsc.set(this, new SpeedScroller(this, this.getContext(), (Interpolator)fsi.get(null), speed));
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}
}
