/*
 * Runnable posted when the app is in the foreground; it loads
 * javascript:bridgeCallForegroundReturn('bridgeCallForegroundReturn') into the bridge's WebView.
 */
package ad.mraid2;

import android.os.Handler;

public final class ForegroundCallTask implements Runnable {
   public final JsBridge bridge;

   public ForegroundCallTask(JsBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final void run() {
      this.bridge.javascriptCall(new Handler(), this.bridge.webView, "bridgeCallForegroundReturn", "bridgeCallForegroundReturn");
   }
}
