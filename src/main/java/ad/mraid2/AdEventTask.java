/*
 * Runnable that JsBridge.adEvent posts to its handler, so the page's event is logged and passed to
 * the bridge's listener on the handler's thread. At run time it reads the listener, AdManView and
 * ad id back from the bridge and passes type, status and JSON through unchanged to onAdEvent.
 */
package ad.mraid2;

import app.ad2.AdEventListener;
import app.logging.HtmlLogger;

import com.mmc.man.view.AdManView;

public final class AdEventTask implements Runnable {
   public final JsBridge bridge;
   public final String type;
   public final String status;
   public final String jsonData;

   public AdEventTask(JsBridge bridge, String type, String status, String jsonData) {
      this.bridge = bridge;
      this.type = type;
      this.status = status;
      this.jsonData = jsonData;
   }

   @Override
   public final void run() {
      JsBridge owner = this.bridge;
      String eventType = this.type;
      String eventStatus = this.status;
      String data = this.jsonData;
      StringBuilder message = new StringBuilder("bridge onAdEvent : type ");
      message.append(eventType);
      message.append(" status ");
      message.append(eventStatus);
      message.append(" jsonDataString : ");
      message.append(data);
      HtmlLogger.debug(message.toString());
      // Click events also write a short dev-log marker before they are forwarded.
      if(eventType.equals("adclick")) {
         HtmlLogger.devLog("C_BRIGE");
      }

      AdEventListener eventListener = owner.listener;
      AdManView view = owner.adManView;
      String adId = owner.adData.getId();
      eventListener.onAdEvent(view, adId, eventType, eventStatus, data);
   }
}
