/*
 * Process-wide singleton that holds the selected page fragment weakly, together with a
 * refresh-needed flag. Refresh and intro-animation requests go to page fragments as event-bus
 * events. refreshPageIfNeeded defers the refresh to PageRefreshTask, which clears the flag after
 * posting.
 */
package app.home;

import android.os.Handler;

import java.lang.ref.WeakReference;

import analytics.FirebaseTracker;
import app.core.SpeedLimits;
import app.event.EventType;
import app.event.ParamMap;
import app.navigation.BasePageFragment;
import event.bus.EventBuses;
import event.bus.EventTarget;

/** 현재 선택된 페이지의 추적 및 선택 이벤트 등 전송 */
public enum SelectedPageTracker {
  INSTANCE;
  /** 현재 선택된 페이지 */
  private WeakReference<? extends BasePageFragment> mCurrentSelectedPage;
  /** 리프레쉬 필요 여부 */
  private boolean mRefreshNeeded = false;

  public static void clearRefreshNeeded(SelectedPageTracker tracker) {
    tracker.mRefreshNeeded = false;
  }

  public BasePageFragment getCurrentSelectedPage() {
    // Null both before any page is set and after the referenced fragment has been collected.
    return (mCurrentSelectedPage != null) ? mCurrentSelectedPage.get() : null;
  }

  public void setCurrentSelectedPage(BasePageFragment page) {
    if (mCurrentSelectedPage != null) mCurrentSelectedPage.clear();
    mCurrentSelectedPage = new WeakReference<>(page);
  }

  /** 페이지 리프레쉬 필요 설정 */
  public void setRefreshNeeded(boolean refresh) {
    mRefreshNeeded = refresh;
  }

  /** 페이지 리프레쉬 수행 */
  public void refreshPage() {
    ParamMap params = new ParamMap(SelectedPageTracker.class);
    EventBuses.postTo(EventType.RefreshPageFragment, params, EventTarget.toPageFragments);
  }

  /** 페이지 리프레쉬 수행 (리프레쉬 필요시) */
  public void refreshPageIfNeeded() {
    if (mRefreshNeeded) {
      // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
      // one. The refresh runs after SpeedLimits.fast() milliseconds. The flag stays set until the
      // task runs, so each call before then posts another refresh.
      new Handler().postDelayed(new PageRefreshTask(this), SpeedLimits.fast());
    }
  }

  private void sendSelectedScreenEvent(BasePageFragment oldPage, BasePageFragment newPage) {
    // Sends a screen-start event only when the page actually changed and the new page is attached
    // to an activity.
    if (oldPage != newPage) {
      if (newPage != null && newPage.isAdded()) {
        FirebaseTracker.INSTANCE.sendStartScreen(newPage.getActivity(), newPage, newPage);
      }
    }
  }

  /** 인트로 애니메이션 요청 */
  public void requestIntroAnimation() {
    EventBuses.postTo(EventType.RequestAnimation, EventTarget.toPageFragments);
  }

  /** 인트로 애니메이션 취소 */
  public void cancelIntroAnimation() {
    EventBuses.postTo(EventType.CancelAnimation, EventTarget.toPageFragments);
  }
}
