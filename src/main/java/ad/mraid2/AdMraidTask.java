/*
 * Runnable that JsBridge.adMraid posts to its handler; it logs the MRAID message and passes type,
 * status and JSON to the same onAdEvent callback that AdEventTask uses, with the bridge's view and
 * ad id. It differs from AdEventTask only in its log prefix and in having no click marker.
 */
package ad.mraid2;

import app.ad2.AdEventListener;
import app.logging.HtmlLogger;

import com.mmc.man.view.AdManView;

public final class AdMraidTask implements Runnable {
   public final JsBridge bridge;
   public final String type;
   public final String status;
   public final String jsonData;

   public AdMraidTask(JsBridge bridge, String type, String status, String jsonData) {
      this.bridge = bridge;
      this.type = type;
      this.status = status;
      this.jsonData = jsonData;
   }

   @Override
   public final void run() {
      JsBridge owner = this.bridge;
      StringBuilder message = new StringBuilder("bridge onAdMraid : type ");
      message.append(this.type);
      message.append(" status ");
      message.append(this.status);
      message.append(" jsonDataString : ");
      message.append(this.jsonData);
      HtmlLogger.debug(message.toString());
      AdEventListener eventListener = owner.listener;
      AdManView view = owner.adManView;
      String adId = owner.adData.getId();
      eventListener.onAdEvent(view, adId, this.type, this.status, this.jsonData);
   }
}
