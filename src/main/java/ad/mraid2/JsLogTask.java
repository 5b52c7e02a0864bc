package ad.mraid2;

import app.logging.HtmlLogger;

/**
 * Lets adLog move its log call off the JavaScript thread and onto the bridge handler.
 */
public final class JsLogTask implements Runnable {
   public final String message;

   public JsLogTask(String message) {
      this.message = message;
   }

   @Override
   public final void run() {
      HtmlLogger.javascriptLog(this.message);
   }
}
