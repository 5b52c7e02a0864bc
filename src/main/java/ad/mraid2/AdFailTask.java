/*
 * Runnable that JsBridge.adFail posts to its handler; it logs the failure and reports it through
 * the bridge listener's onAdFailCode with the bridge's view and ad id.
 */
package ad.mraid2;

import app.ad2.AdEventListener;
import app.logging.HtmlLogger;

import com.mmc.man.view.AdManView;

public final class AdFailTask implements Runnable {
   public final JsBridge bridge;
   public final String type;
   public final String status;
   public final String jsonData;

   public AdFailTask(JsBridge bridge, String type, String status, String jsonData) {
      this.bridge = bridge;
      this.type = type;
      this.status = status;
      this.jsonData = jsonData;
   }

   @Override
   public final void run() {
      JsBridge owner = this.bridge;
      StringBuilder message = new StringBuilder("bridge adFail : ");
      message.append(this.type);
      HtmlLogger.debug(message.toString());
      AdEventListener eventListener = owner.listener;
      AdManView view = owner.adManView;
      String adId = owner.adData.getId();
      // adFail builds this task with type and status swapped and this call swaps them back, so
      // onAdFailCode gets the page's type, then its status.
      eventListener.onAdFailCode(view, adId, this.status, this.type, this.jsonData);
   }
}
