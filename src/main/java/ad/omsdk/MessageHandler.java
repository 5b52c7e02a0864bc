/*
 * Delivers status codes posted by OmCommon.sendMessage back to that object on the handler's
 * thread. Codes 0 and 1 both start the listener's session, codes 2 to 5 only touch the ad tracker,
 * and other codes are ignored.
 */
package ad.omsdk;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.logging.HtmlLogger;
import ad.mraid2.EmptyHolder;

public final class MessageHandler extends Handler {
    /**
     * Held weakly so queued messages do not keep the owner alive; once the owner is collected,
     * messages are dropped.
     */
    public final WeakReference ownerRef;

    public MessageHandler(OmCommon owner) {
        ownerRef = new WeakReference(owner);
    }

    @Override
    public final void handleMessage(Message inMessage) {
        OmCommon owner = (OmCommon) ownerRef.get();
        if (owner != null) {
            try {
                int msg = inMessage.what;
                // success
                if (msg == 0) {
                    // A null listener throws here, and the catch below absorbs it.
                    owner.omListener.startSession();
                    return;
                }
                // fail
                else if (msg == 1) {
                    owner.omListener.startSession();
                    return;
                }
                else if (msg == 2) {
                    EmptyHolder tracker = owner.adTracker;
                    // getClass only dereferences the tracker, so a null tracker throws and is
                    // absorbed by the catch below.
                    tracker.getClass();
                    return;
                }
                else if (msg == 3) {
                    EmptyHolder tracker = owner.adTracker;
                    tracker.getClass();
                    return;
                } else if (msg == 4) {
                    EmptyHolder tracker = owner.adTracker;
                    tracker.getClass();
                    return;
                } else if (msg == 5) {
                    EmptyHolder tracker = owner.adTracker;
                    tracker.getClass();
                    return;
                }
            } catch (Exception ex) {
                if (HtmlLogger.ISLOG) ex.printStackTrace();
            }
        }
    }
}
