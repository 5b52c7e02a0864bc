/*
 * A web view for ad markup that routes URL loads by scheme, lets one user tap open one outside
 * link, and reports OMID visibility. Every touch goes through a gesture detector, and a single tap
 * sets clickAllowed. shouldOverrideUrlLoading then uses up that flag on the next
 * unsupported-scheme link it hands to the click handler. Ad command schemes go to the listener as
 * commands, and data URLs load normally. initOmid creates the tracker, onVisibilityChanged reports
 * impressions through it, and destroyInternal finishes it before the base teardown.
 */
package ad.view;

import android.content.Context;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.iab.omid.library.navercorp.Omid;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adcontroller.AdEventListener;
import adcontroller.AdWebViewBase;
import adcontroller.AdWebViewRenderingOptions;
import com.naver.gfpsdk.internal.omid.OmidManager;
import ad.provider.OmidVisibilityTracker;
import app.log.Logger2;
import app.common.util.ClickHandler;

public final class AdWebView extends AdWebViewBase {
  @NotNull
  public static final Companion Companion = new Companion();
  public static final String LOG_TAG = AdWebView.class.getSimpleName();

  //
  // region Properties
  //
  public boolean clickAllowed;
  /**
   * Null until initOmid runs with OMID active and the factory returns a tracker; reset to null on
   * destroy.
   */
  @Nullable
  public OmidVisibilityTracker richMediaApi;
  // Gesture to ensure user touches the screen
  @NotNull
  public final GestureDetector.OnGestureListener gestureListener;
  @NotNull
  public final GestureDetector gestureDetector;
  //
  // endregion
  //

  //
  // region Lifecycle
  //
  public AdWebView(@NotNull Context context, @NotNull AdWebViewRenderingOptions renderingOptions) {
    super(context, renderingOptions);
    // Allow media playback without a user gesture.
    getSettings().setMediaPlaybackRequiresUserGesture(false);
    gestureListener = new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(@NotNull MotionEvent e) {
        // Set here and cleared when the next NOT_SUPPORTED link is checked, so one tap allows one
        // outside link.
        AdWebView.this.clickAllowed = true;
        return super.onSingleTapUp(e);
      }
    };
    GestureDetector detector = new GestureDetector(context, gestureListener);
    detector.setIsLongpressEnabled(false);
    gestureDetector = detector;
    // handleTouch always returns false, so the web view still processes every touch itself.
    setOnTouchListener((view, event) -> handleTouch(this, view, event));
  }

  @Override
  public void destroyInternal() {
    OmidVisibilityTracker tracker = this.richMediaApi;
    if (tracker != null) {
      // Tracking is finished before the reference is dropped, and the base teardown runs only
      // after that.
      tracker.finishTracking();
    }
    this.richMediaApi = null;
    super.destroyInternal();
  }
  //
  // endregion
  //

  //
  // region Internal
  //
  @Nullable
  public final OmidVisibilityTracker getRichMediaApi() {
    return richMediaApi;
  }

  public final void setRichMediaApi(@Nullable OmidVisibilityTracker richMediaApi) {
    this.richMediaApi = richMediaApi;
  }

  public final void onVisibilityChanged() {
    OmidVisibilityTracker tracker = this.richMediaApi;
    // Does nothing unless a tracker exists and OMID is active at the time of the call.
    if (tracker != null && OmidManager.isOmidActive()) {
      tracker.trackImpression();
    }
  }

  public final void initOmid() {
    Logger2.Companion.d(LOG_TAG, "[OMID] version: " + Omid.getVersion() + ", isActivated: " + Omid.isActive());
    if (OmidManager.isOmidActive()) {
      // The factory may return null. The field is then overwritten with null, and later visibility
      // changes report nothing.
      OmidVisibilityTracker tracker = OmidVisibilityTracker.factory.createHtmlDisplayTracker(this);
      if (tracker != null) {
        tracker.startTracking();
        tracker.notifyLoaded();
      }
      richMediaApi = tracker;
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(@Nullable String url) {
    // A null URL falls through to the final return true, so nothing loads.
    if (url != null) {
      Uri uri = Uri.parse(url);
      MediatorType type = MediatorType.Companion.fromValue(uri.getScheme());
      switch (type) {
        case MRAID:
        case GFP_TAG:
        case GLAD_MEDIATOR:
        case GLAD_AD_MUTE: {
          AdEventListener adWebViewListener = getAdWebViewListener();
          if (adWebViewListener != null) {
            adWebViewListener.onAdCommanded(uri);
          }
          // Returning true keeps the web view from loading these URLs itself. Without a listener,
          // the command is dropped.
          return true;
        }
        case DATA_URL:
          // False lets the web view load data URLs on its own.
          return false;
        case NOT_SUPPORTED:
          if (clickAllowed) {
            // The flag is cleared before the handler runs, so a rejected link still uses up the
            // tap. For example, after one tap, a rejected link followed by a second link leaves
            // the second one blocked.
            clickAllowed = false;
            ClickHandler clickHandler = getClickHandler();
            if (clickHandler.handleClick(getContext(), url)) {
              AdEventListener adWebViewListener = getAdWebViewListener();
              if (adWebViewListener != null) {
                adWebViewListener.onAdClicked();
              }
              return true;
            }
          }
          // Falls to return true, so an unsupported link without a pending tap, or one the handler
          // rejects, never loads in the web view.
          break;
        default:
          // Thrown for any MediatorType constant not listed above.
          throw new NoWhenBranchMatchedException();
      }
    }
    return true;
  }

  // Feeds touches to the gesture detector and releases the parent's touch interception when the gesture ends.
  public static final boolean handleTouch(AdWebView webView, View view, MotionEvent event) {
    // Every event reaches the detector, whatever its action, so taps are seen even on events that
    // need no further handling.
    webView.gestureDetector.onTouchEvent(event);
    int action = event.getAction();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
        || action == MotionEvent.ACTION_OUTSIDE) {
      ViewParent parent = webView.getParent();
      if (parent != null) {
        // Once a gesture ends, the parent may intercept touches again. Other actions leave any
        // earlier disallow request in place.
        parent.requestDisallowInterceptTouchEvent(false);
      }
    }
    return false;
  }
  //
  // endregion
  //

  public static final class Companion {
    public Companion() {}
  }
}
