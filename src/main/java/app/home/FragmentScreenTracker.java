/*
 * Records the wall-clock time in milliseconds when a fragment was last paused and when it was last
 * resumed, keyed by the fragment class's simple name. Activities are hooked through
 * registerFragmentLifecycleCallback and unregisterFragmentLifecycleCallback. These attach one
 * shared ScreenLifecycleCallbacks object to the activity's support fragment manager, but only for
 * the four listed activity classes. Paused times are wiped whenever the foreground notification
 * manager invokes PausedScreenClearer. The getters return -1 for screens with no record.
 */
package app.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.dorvira.alyac.user_interface.pages.StartPageActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import app.notification2.ForegroundNotificationManager;
import app.util4.DateUtils2;

import org.jetbrains.annotations.NotNull;

/** 프레그먼트 화면의 pause/resume 시각 추적 클래스 */
public final class FragmentScreenTracker {
  public final Context context;

  /** 화면 이름별 pause 시각 */
  public final HashMap<String, Long> pausedScreens;

  /** 화면 이름별 resume 시각 */
  public final HashMap<String, Long> resumedScreens;

  /** 프레그먼트 생명주기 콜백 */
  public final ScreenLifecycleCallbacks lifecycleCallbacks;

  /** [등록/해제] 화면 프레그먼트 생명주기 추적해야하는 액티비티 목록 */
  public final HashSet<Class<? extends Activity>> screenActivities;

  public FragmentScreenTracker(
      @NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    this.context = context;
    this.pausedScreens = new HashMap<>();
    this.resumedScreens = new HashMap<>();
    // Matching is by exact class, so subclasses of these activities are not tracked.
    this.screenActivities = SetsKt.hashSetOf(
        MainActivity.class,
        StartPageActivity.class,
        ProgressActivity.class,
        SubPageActivity.class
    );

    // The foreground notification manager triggers this clearer, which empties only the pause map;
    // resume times are kept.
    ForegroundNotificationManager.INSTANCE.registerCallbacks(new PausedScreenClearer(this));
    lifecycleCallbacks = new ScreenLifecycleCallbacks(this);
  }

  /**
   * Keys are simple class names, so two fragment classes with the same simple name in different
   * packages share one entry. Returns -1 when no pause was recorded, for example after
   * clearPausedScreen.
   */
  public final long getPausedScreen(Fragment fragment) {
    FragmentScreenTracker tracker = this;
    HashMap<String, Long> paused = tracker.pausedScreens;
    Objects.toString(paused);
    String simpleName = fragment.getClass().getSimpleName();
    if (paused.keySet().contains(simpleName)) {
      Long time = paused.get(simpleName);
      if (time != null) {
        return time;
      }
    }
    return -1L;
  }

  /**
   * Does the same lookup as getPausedScreen against the resume map; -1 means the screen was never
   * resumed or its entry was removed.
   */
  public final long getResumedScreen(Fragment fragment) {
    FragmentScreenTracker tracker = this;
    String simpleName = fragment.getClass().getSimpleName();
    HashMap<String, Long> resumed = tracker.resumedScreens;
    if (resumed.keySet().contains(simpleName)) {
      Long time = resumed.get(simpleName);
      if (time != null) {
        return time;
      }
    }
    return -1L;
  }

  /**
   * Reads this process's importance through getMyMemoryState. Only IMPORTANCE_FOREGROUND counts,
   * so a process that is merely visible yields false.
   */
  public final boolean isApplicationForeground() {
    FragmentScreenTracker tracker = this;
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(info);
    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

  /**
   * Removing a name that is not present does nothing.
   */
  public final void removePausedScreen(Fragment fragment) {
    FragmentScreenTracker tracker = this;
    String simpleName = fragment.getClass().getSimpleName();
    HashMap<String, Long> paused = tracker.pausedScreens;
    if (paused.keySet().contains(simpleName)) {
      paused.remove(simpleName);
    }
  }

  public final void removeResumedScreen(Fragment fragment) {
    FragmentScreenTracker tracker = this;
    String simpleName = fragment.getClass().getSimpleName();
    HashMap<String, Long> resumed = tracker.resumedScreens;
    if (resumed.keySet().contains(simpleName)) {
      resumed.remove(simpleName);
    }
  }

  /**
   * Overwrites any earlier pause time for the same simple name, so only the latest pause is kept;
   * the stored value is System.currentTimeMillis.
   */
  public final void setPausedScreen(Fragment fragment) {
    FragmentScreenTracker tracker = this;
    long currentTimeMillis = System.currentTimeMillis();
    DateUtils2.getSimpleFormatterTime(currentTimeMillis, "yyyy:MM:dd HH:mm:ss");
    String simpleName = fragment.getClass().getSimpleName();
    HashMap<String, Long> paused = tracker.pausedScreens;
    paused.put(simpleName, currentTimeMillis);
    Objects.toString(paused);
  }

  /**
   * The latest resume wins, as in setPausedScreen.
   */
  public final void setResumedScreen(Fragment fragment) {
    FragmentScreenTracker tracker = this;
    long currentTimeMillis = System.currentTimeMillis();
    DateUtils2.getSimpleFormatterTime(currentTimeMillis, "yyyy:MM:dd HH:mm:ss");
    String simpleName = fragment.getClass().getSimpleName();
    tracker.resumedScreens.put(simpleName, currentTimeMillis);
  }

  /**
   * PausedScreenClearer calls this; the resume map is left untouched.
   */
  public final void clearPausedScreen() {
    pausedScreens.clear();
  }

  @NotNull
  public final Context getMContext() {
    return context;
  }

  /**
   * Activities that are not FragmentActivity, and classes outside screenActivities, are ignored.
   * The callbacks are registered recursively, so fragments in child fragment managers are reported
   * too.
   */
  public final void registerFragmentLifecycleCallback(@NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Activity act = activity;
    if (act instanceof FragmentActivity) {
      ScreenLifecycleCallbacks thisObject = lifecycleCallbacks;
      boolean recursive = true;

      if (thisObject != null) {
        Class<? extends Activity> cls = act.getClass();
        if (screenActivities.contains(cls)) {
          FragmentManager fragmentManager = ((FragmentActivity) act).getSupportFragmentManager();
          fragmentManager.registerFragmentLifecycleCallbacks(thisObject, recursive);
        }
      }
    }
  }

  /**
   * Uses the same filters as registration, so an activity that was registered passes them here too
   * and its callbacks are removed.
   */
  public final void unregisterFragmentLifecycleCallback(@NotNull Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Activity act = activity;
    if (act instanceof FragmentActivity) {
      ScreenLifecycleCallbacks thisObject = lifecycleCallbacks;

      if (thisObject != null) {
        Class<? extends Activity> cls = act.getClass();
        if (screenActivities.contains(cls)) {
          FragmentManager fragmentManager = ((FragmentActivity) act).getSupportFragmentManager();
          FragmentManager.FragmentLifecycleCallbacks callback = thisObject;
          fragmentManager.unregisterFragmentLifecycleCallbacks(callback);
        }
      }
    }
  }
}
