/*
 * A ViewPager whose touch methods catch IllegalArgumentException from the superclass, print its
 * stack trace and report the event as not handled.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixedViewPager extends ViewPager {
   public FixedViewPager(Context context, AttributeSet attr) {
      super(context, attr);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      boolean handled;
      try {
         // Returning false here does not intercept, so the event carries on to the child views.
         handled = super.onInterceptTouchEvent(event);
      } catch (IllegalArgumentException e) {
         handled = false;
         e.printStackTrace();
      }

      return handled;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      try {
         handled = super.onTouchEvent(event);
      } catch (IllegalArgumentException e) {
         handled = false;
         e.printStackTrace();
      }

      return handled;
   }
}
