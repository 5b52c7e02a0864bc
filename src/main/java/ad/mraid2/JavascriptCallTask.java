/*
 * Runnable that loads a prebuilt javascript: URL into a WebView, which runs that script in the
 * loaded page.
 */
package ad.mraid2;

import android.webkit.WebView;

import ads.vast.ExceptionLogger;

import app.logging.HtmlLogger;

public final class JavascriptCallTask implements Runnable {
   public final StringBuilder script;
   public final WebView webView;

   public JavascriptCallTask(StringBuilder script, WebView webView) {
      this.script = script;
      this.webView = webView;
   }

   @Override
   public final void run() {
      try {
         // An empty script or a null view is skipped without a word; an exception from loadUrl is
         // logged and not rethrown, so it never escapes to the thread that runs this task.
         boolean empty = "".equals(this.script.toString());
         if(!empty) {
            StringBuilder message = new StringBuilder("bridge javascriptCall : ");
            message.append(this.script.toString());
            HtmlLogger.debug(message.toString());
            WebView view = this.webView;
            if(view != null) {
               view.loadUrl(this.script.toString());
            }
         }
      } catch (Exception e) {
         ExceptionLogger.logException("bridge javascriptCall : ", e);
      }

   }
}
