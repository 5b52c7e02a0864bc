/*
 * Fragment lifecycle callbacks that record resume and pause state per fragment in the owning
 * FragmentScreenTracker. They turn the gap between those times into landing and analytics calls.
 * Only fragments whose class name contains the app's package name are handled. A stop while the
 * application is not in the foreground marks the fragment paused, and the next resume measures the
 * time away from that mark.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util4.DateUtils2
import com.dorvira.alyac.user_interface.MainActivity

internal class ScreenLifecycleCallbacks(private val owner: FragmentScreenTracker) :
  FragmentManager.FragmentLifecycleCallbacks() {
  override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
    super.onFragmentDestroyed(fm, f)
    val name = f.javaClass.name
    if (name.contains(owner.mContext.packageName)) {
      // A destroyed fragment loses both stored times.
      owner.removeResumedScreen(f)
      owner.removePausedScreen(f)
    }
  }

  override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
    super.onFragmentResumed(fm, f)
    val name = f.javaClass.name
    if (name.contains(owner.mContext.packageName)) {
      owner.setResumedScreen(f)
      val pausedTime = owner.getPausedScreen(f)
      // Without a positive paused time, both analytics branches are skipped and only the paused
      // state is cleared.
      if (pausedTime > 0) {
        val resumedTime = System.currentTimeMillis()
        if (FragmentAnalytics.isFeatureEnable(f)) {
          if (pausedTime > 0 && resumedTime > pausedTime) {
            DateUtils2.getSimpleFormatterTime(pausedTime, "yyyy:MM:dd HH:mm:ss")
            // goLanding runs only when isTimeCheck accepts the time away. For example, paused at
            // 1000 and resumed at 61000 passes 60000 ms.
            if (FragmentAnalytics.isTimeCheck(resumedTime - pausedTime)) {
              FragmentAnalytics.goLanding(f)
            }
          } else {
            // Returning here skips clearPausedScreen, so the paused state stays in place.
            return
          }
        }

        if (FragmentAnalytics.isAnalyticsEnable(f)
        ) {
          if (pausedTime > 0 && resumedTime > pausedTime) {
            FragmentAnalytics.sendAnalytics(
              f, resumedTime - pausedTime, FragmentAnalytics.AnalyticsEventType.EVENT_BACK
            )
          } else {
            return
          }
        }
      }
      owner.clearPausedScreen()
    }
  }

  override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
    super.onFragmentStopped(fm, f)
    val name = f.javaClass.name
    if (name.contains(owner.mContext.packageName)) {
      // f.activity must be non-null here. A finishing activity drops the paused time, so no later
      // resume is measured.
      if (f.activity!!.isFinishing) {
        owner.removePausedScreen(f)
      } else if (f.activity is MainActivity && SelectedPageTracker.INSTANCE.currentSelectedPage != null && SelectedPageTracker.INSTANCE.currentSelectedPage!!.javaClass.simpleName != f.javaClass.simpleName) {
        owner.removePausedScreen(f)
      } else if (!owner.isApplicationForeground) {
        val pausedTime = System.currentTimeMillis()
        owner.setPausedScreen(f)
        if (FragmentAnalytics.isAnalyticsEnable(f)
        ) {
          val resumedTime = owner.getResumedScreen(f)
          if (resumedTime > 0 && pausedTime > resumedTime) {
            FragmentAnalytics.sendAnalytics(
              f, pausedTime - resumedTime, FragmentAnalytics.AnalyticsEventType.EVENT_CLICKED
            )
          }
        }
      }
    }
  }
}
