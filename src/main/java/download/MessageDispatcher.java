/*
 * Handler callback that routes each message to one target object, choosing the target's type by
 * type. Type 0 handles media preparation for a DownloadHelper inner object: success goes to
 * onMediaPrepared, and a failure is re-posted as message 1, which releases the target and reports
 * the error. All other types hand the message to a static method on the target's class. The
 * boolean returned follows Handler.Callback: true stops further handling, false lets the Handler's
 * own handleMessage run.
 */
package download;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.Util;
import com.kakao.sdk.auth.CustomTabLauncherActivity;

import java.io.IOException;

/** Routes handler messages to the target object chosen by {@code type}. */
public final class MessageDispatcher implements Handler.Callback {
    public final Object target;
    /**
     * 0 to 8 each pick a specific target class. Any other value, including negatives, falls to the
     * default ListenerSet branch, so a mismatched target throws ClassCastException.
     */
    public final int type;

    @Override
    public final boolean handleMessage(Message message) {
        boolean b;
        switch (type) {
            case 0:
                // Once h is set, every message is left unhandled.
                if (((DownloadHelper.b_2) this.target).h) {
                    return false;
                }
                int i = message.what;
                DownloadHelper downloadHelper = ((DownloadHelper.b_2) this.target).b;
                // what 0 finishes preparation. A playback error is wrapped in an IOException and
                // sent through handler e as what 1, so the failure path runs on a later message.
                if (i == 0) {
                    try {
                        downloadHelper.onMediaPrepared();
                        return true;
                    } catch (ExoPlaybackException e) {
                        ((DownloadHelper.b_2) this.target).e.obtainMessage(1, new IOException(e)).sendToTarget();
                        return true;
                    }
                }
                // The target is released before the failure is reported.
                if (i == 1) {
                    ((DownloadHelper.b_2) this.target).release();
                    // message.obj must be the IOException; any other type fails the cast.
                    downloadHelper.onMediaPreparationFailed((IOException) Util.castNonNull(message.obj));
                    return true;
                }
                // Any other what value is left unhandled.
                return false;
            case 1:
                // Cases 1 to 8 pass the message unchanged to the target class's static handler and
                // return its result.
                b = DownloadManager.a((DownloadManager) this.target, message);
                return b;
            case 2:
                b = androidx.media3.exoplayer.offline.DownloadManager.b((androidx.media3.exoplayer.offline.DownloadManager) this.target, message);
                return b;
            case 3:
                b = ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
                return b;
            case 4:
                b = androidx.media3.exoplayer.source.ConcatenatingMediaSource.b((androidx.media3.exoplayer.source.ConcatenatingMediaSource) this.target, message);
                return b;
            case 5:
                b = ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.target, message);
                return b;
            case 6:
                b = CustomTabLauncherActivity.j((CustomTabLauncherActivity) this.target, message);
                return b;
            case 7:
                b = PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
                return b;
            case 8:
                b = ListenerSet.b((ListenerSet) this.target, message);
                return b;
            // Also catches every type value not listed above.
            default:
                b = com.google.android.exoplayer2.util.ListenerSet.b((com.google.android.exoplayer2.util.ListenerSet) this.target, message);
                return b;
        }
    }

    public MessageDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
