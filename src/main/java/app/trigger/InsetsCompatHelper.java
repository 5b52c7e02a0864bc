package app.trigger;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.webkit.WebView;

/**
 * Static pass-throughs to platform APIs. Callers must reach each one only on API levels where that
 * method exists.
 */
public abstract class InsetsCompatHelper {

  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemGestureInsets(insets);
  }

  public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setMandatorySystemGestureInsets(insets);
  }

  public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
    // Default point: 1280 by 720 at 60 frames per second.
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
  }

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
    // Arguments are passed on in order as width, height and frame rate.
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
  }

  public static WindowInsets.Builder newInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets)
  {
    // The builder starts from the values of the given insets.
    return new WindowInsets.Builder(windowInsets);
  }

  public static void noOp() {
  }

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets)
  {
    builder.setSystemWindowInsets(insets);
  }
  public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout)
  {
    builder.setDisplayCutout(displayCutout);
  }

  public static void clearWebViewRenderProcessClient(WebView webView)
  {
    // Passing null removes any render process client set earlier on this WebView.
    webView.setWebViewRenderProcessClient(null);
  }

  public static void setStableInsets(WindowInsets.Builder builder, Insets insets)
  {
    builder.setStableInsets(insets);
  }
}
