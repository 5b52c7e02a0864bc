/*
 * JavaScript interface for an ad page. Each of its @JavascriptInterface callbacks is wrapped in a
 * task and posted to the shared handler, so the listener and logger run on that handler's thread;
 * the background branch of adForegroundCheck is the one exception. The tasks read the listener,
 * AdManView and AdData back from this bridge, and AdSuccessTask also updates successCount here.
 * javascriptCall works the other way: it turns a function name and string arguments into a
 * javascript: URL that JavascriptCallTask loads into the WebView.
 */
package ad.mraid2;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ad.mraid.AdUtils;

import app.ad2.AdEventListener;

import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

import app.logging.HtmlLogger;

public final class JsBridge {
   public final Context context;
   public final AdEventListener listener;
   public final AdManView adManView;
   public final AdData adData;
   public final Handler handler;
   public final WebView webView;
   /**
    * Passed to AdUtils.isAppInBackground on each foreground check; it starts as "1".
    */
   public String foreground;
   /**
    * Raised by AdSuccessTask on the handler's thread and shown in its log line.
    */
   public int successCount;

   public JsBridge(Context context, Handler handler, AdData adData, AdManView adManView, WebView webView, BridgeEventListener listener) {
      this.context = context;
      this.listener = listener;
      this.adManView = adManView;
      this.adData = adData;
      this.handler = handler;
      this.webView = webView;
      this.foreground = "1";
      this.successCount = 0;
   }

   @JavascriptInterface
   public void adEvent(String type, String status, String jsonData) {
      handler.post(new AdEventTask(this, type, status, jsonData));
   }

   @JavascriptInterface
   public void adFail(String type, String status, String jsonData) {
      handler.post(new AdFailTask(this, status, type, jsonData));
   }

   @JavascriptInterface
   public void adForegroundCheck(String type, String status, String jsonData) {
      // Unlike the other callbacks, this check runs right away on the caller's thread.
      boolean inBackground = AdUtils.isAppInBackground(context, foreground);
      StringBuilder message = new StringBuilder("bridge adForegroundCheck : type ");
      message.append(type);
      message.append(" status ");
      message.append(status);
      message.append(" jsonDataString : ");
      message.append(jsonData);
      HtmlLogger.debug(message.toString());
      if(!inBackground) {
         HtmlLogger.debug("bridge adForegroundCheck : foreground ");
         handler.post(new ForegroundCallTask(this));
      } else {
         HtmlLogger.debug("bridge adForegroundCheck : background ");
         // In the background the listener is called synchronously on the caller's thread, with
         // event app_lifecycle_back and status 5000, and the page gets no reply call.
         listener.onAdEvent(adManView, adData.getId(), "app_lifecycle_back", "5000", jsonData);
      }
   }

   @JavascriptInterface
   public void adLog(String type, String status, String jsonData) {
      // Only jsonData reaches the logger; type and status are dropped.
      handler.post(new JsLogTask(jsonData));
   }

   @JavascriptInterface
   public void adMraid(String type, String status, String jsonData) {
      handler.post(new AdMraidTask(this, type, status, jsonData));
   }

   @JavascriptInterface
   public void adSuccuss(String type, String status, String jsonData) {
      handler.post(new AdSuccessTask(this, type, status, jsonData));
   }

   // Builds a "javascript:" URL calling the function with the arguments quoted, then loads it on the handler.
   @JavascriptInterface
   public void javascriptCall(Handler callHandler, WebView view, String function, String... args) {
      int length = args.length;
      StringBuilder script = new StringBuilder("javascript:");
      if(length == 0) {
         script.append(function + "()");
      } else if(length == 1) {
         script.append(function + "('" + args[0] + "')");
      } else {
         // Example: function f with args a, b, c gives javascript:f('a', 'b', 'c'); the first
         // argument opens the call and the last one closes it.
         for(int i = 0; i < length; i++) {
            if(i == 0) {
               script.append(function + "('" + args[i] + "', '");
            } else if(i == length - 1) {
               script.append(args[i] + "')");
            } else {
               script.append(args[i] + "', '");
            }
         }
      }

      // With a null view nothing is posted, and the call is dropped.
      if(view != null) {
         callHandler.post(new JavascriptCallTask(script, view));
      }

   }
}
