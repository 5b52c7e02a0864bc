/*
 * Starts Open Measurement tracking for an MRAID web view, reached through the bridge listener's
 * owner. When the view has verification entries and a video tracker, each entry becomes a
 * VerificationScriptResource on the tracker. The OM objects are then built on the view's WebView,
 * the ad session is started once, the tracker is configured for api mode 4, and onLoaded fires. An
 * impression with PlayerState.NORMAL is recorded afterwards whenever a tracker exists, even when
 * setup was skipped.
 */
package ad.mraid2;

import ad.omsdk.LogHelper;
import ad.omsdk.OmCommon;

import app.logging.HtmlLogger;

import com.iab.omid.library.cjnet.adsession.AdSession;
import com.iab.omid.library.cjnet.adsession.VerificationScriptResource;
import com.iab.omid.library.cjnet.adsession.media.PlayerState;
import com.iab.omid.library.cjnet.adsession.media.Position;
import com.meverage.sdk.data.VerificationResource;

import java.net.URL;
import java.util.ArrayList;

public final class SessionStarter {
   public final BridgeEventListener bridge;

   public SessionStarter(BridgeEventListener bridge) {
      this.bridge = bridge;
   }

   // Registers the verification scripts and starts the OM session; an invalid script skips the start.
   public final void startSession() {
      MraidWebView view = this.bridge.owner.manager;
      ArrayList events = view.eventList;
      setup: {
         // An empty or null list skips all setup but not the impression at the end.
         if(events != null && events.size() > 0) {
            OmCommon tracker = view.videoTracker;
            if(tracker != null) {
               ArrayList scripts = view.eventList;
               if(scripts != null) {
                  int size = scripts.size();
                  if(size > 0) {
                     int index = 0;
                     while(index < size) {
                        VerificationResource script = (VerificationResource) scripts.get(index);
                        try {
                           // A malformed URL throws here and, like a null resource, leaves the
                           // setup block; any resources already added stay in the tracker's list.
                           URL url = new URL(script.url);
                           VerificationScriptResource resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(script.vendor, url, script.verificationParameters);
                           if(resource != null) {
                              tracker.verificationResources.add(resource);
                              index++;
                              continue;
                           }
                           break setup;
                        } catch (Exception e) {
                           if(HtmlLogger.ISLOG) {
                              e.printStackTrace();
                           }
                           break setup;
                        }
                     }

                     // Reached only when every entry converted; if the second of three fails, one
                     // resource has been added and no session is created.
                     OmCommon current = view.videoTracker;
                     current.adTracker = new EmptyHolder();
                     current.createOmObjects(view.webView);
                     OmCommon session = view.videoTracker;
                     LogHelper.appendAndLog(new StringBuilder(), session.logTag, "  sessionStart");
                     // A session that is already active is not started again.
                     if(!session.sessionActive) {
                        AdSession adSession = session.adSession;
                        if(adSession != null) {
                           try {
                              // The flag is set before start, so it already reads true while start
                              // runs; a throw resets it to false and sends message 3 instead of 2.
                              session.sessionActive = true;
                              adSession.start();
                              session.sendMessage(2);
                              HtmlLogger.debug(session.logTag + "  sessionStart success");
                           } catch (Exception e) {
                              if(HtmlLogger.ISLOG) {
                                 e.printStackTrace();
                              }

                              LogHelper.appendAndLog(new StringBuilder(), session.logTag, "  sessionStart fail");
                              session.sessionActive = false;
                              session.sendMessage(3);
                           }
                        } else {
                           // A missing AdSession counts as a failed start, with the same reset and
                           // message 3.
                           LogHelper.appendAndLog(new StringBuilder(), session.logTag, "  sessionStart fail");
                           session.sessionActive = false;
                           session.sendMessage(3);
                        }
                     }

                     if(view.videoTracker != null) {
                        // Only api mode "4" configures the tracker; skippable needs both
                        // skip-button show and skip-for-script set to "1", so "1" and "0" gives
                        // false.
                        if("4".equals(view.adData.getApiMode())) {
                           boolean skippable = view.adData.getSkipBtnShow().equals("1")
                                 && view.adData.getIsSkipForScript().equals("1");
                           view.videoTracker.configure(skippable, view.adData.getDurationForScript(), Position.PREROLL,
                                 view.adData.getAutoPlay().equals("1"));
                        }

                        view.videoTracker.onLoaded();
                     }
                  }
               }
            }
         }
      }

      // Read again from the bridge, so this runs even when setup was skipped or an exception ended
      // it.
      OmCommon playerTracker = this.bridge.owner.manager.videoTracker;
      if(playerTracker != null) {
         playerTracker.onImpression(PlayerState.NORMAL);
      }

   }
}
