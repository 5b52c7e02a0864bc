/*
 * Runnable that JsBridge.adSuccuss posts to its handler; it counts the success on the bridge, logs
 * it with the running count, and passes type, status and JSON to the listener's onAdSuccessCode.
 */
package ad.mraid2;

import app.ad2.AdEventListener;
import app.logging.HtmlLogger;

import com.mmc.man.view.AdManView;

public final class AdSuccessTask implements Runnable {
   public final JsBridge bridge;
   public final String type;
   public final String status;
   public final String jsonData;

   public AdSuccessTask(JsBridge bridge, String type, String status, String jsonData) {
      this.bridge = bridge;
      this.type = type;
      this.status = status;
      this.jsonData = jsonData;
   }

   @Override
   public final void run() {
      JsBridge counter = this.bridge;
      // The count goes up before the log is built, so the first success logs success_count 1; the
      // increment runs on the handler's thread, in the order the tasks were posted.
      ++counter.successCount;
      JsBridge owner = this.bridge;
      String eventType = this.type;
      String eventStatus = this.status;
      String data = this.jsonData;
      StringBuilder message = new StringBuilder("bridge adSuccuss : type ");
      message.append(eventType);
      message.append(" status ");
      message.append(eventStatus);
      message.append(" success_count ");
      message.append(owner.successCount);
      message.append(" jsonDataString : ");
      message.append(data);
      HtmlLogger.debug(message.toString());
      AdEventListener eventListener = owner.listener;
      AdManView view = owner.adManView;
      String adId = owner.adData.getId();
      eventListener.onAdSuccessCode(view, adId, eventType, eventStatus, data);
   }
}
