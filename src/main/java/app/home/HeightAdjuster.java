/*
 * Runnable that sets MainActivity's tabLayout height to the container's laid-out height plus its
 * top and bottom margins, then requests a new layout.
 */
package app.home;

import android.view.ViewGroup;

import com.dorvira.alyac.user_interface.MainActivity;

/** 컨테이너 높이(상하 마진 포함)에 맞춰 액티비티 뷰의 높이를 조절한다. */
public final class HeightAdjuster implements Runnable {
  public final MainActivity activity;
  public final ViewGroup container;

  public HeightAdjuster(MainActivity activity, ViewGroup container) {
    this.activity = activity;
    this.container = container;
  }

  @Override
  public final void run() {
    // getHeight is 0 before the container has been laid out, so the result is only meaningful once
    // layout has happened.
    int height = container.getHeight();
    int margins = 0;

    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
    // Margins count only for MarginLayoutParams; for example, a height of 600 with margins of 16
    // and 24 gives 640.
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      margins =
          ((ViewGroup.MarginLayoutParams) layoutParams).topMargin
              + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    activity.tabLayout.getLayoutParams().height = height + margins;
    activity.tabLayout.requestLayout();
  }
}
