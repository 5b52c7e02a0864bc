/*
 * Static pass-throughs to newer Android media-metrics, display and ContentInfo APIs. A
 * ContentInfo.Builder comes from one of two factory helpers, and the setter helpers change the
 * builder passed in and return nothing, so the caller keeps its own reference to build from.
 */
package app.task;

import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;

public abstract class PlatformHelper {
    public static void doNothing() { }

    /**
     * Returns what setPlayerName returns, which is the same builder, so further calls can be
     * chained.
     */
    public static PlaybackMetrics.Builder setExoPlayerName(
        PlaybackMetrics.Builder builder) {
        
        return builder.setPlayerName("ExoPlayerLib");
    }
    
    public static RoundedCorner getRoundedCorner(int i, Display display) {
        return display.getRoundedCorner(i);
    }
    
    /**
     * Compares with equals, so any ID equal to LOG_SESSION_ID_NONE counts, not only that constant
     * instance.
     */
    public static boolean isNoneSession(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
    
    public static ContentInfo.Builder newContentInfoBuilder(
        ClipData clipData, int i) {
        
        return new ContentInfo.Builder(clipData, i);
    }

    /**
     * Starts from every value already in contentInfo, so only the setters called afterwards change
     * anything.
     */
    public static ContentInfo.Builder copyContentInfoBuilder(
        ContentInfo contentInfo) {
        
        return new ContentInfo.Builder(contentInfo);
    }
    
    public static void setContentClip(
        ContentInfo.Builder builder, ClipData clipData) {
        
        builder.setClip(clipData);
    }

    public static void setContentSource(ContentInfo.Builder builder, int src) {
        builder.setSource(src);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(
        ContentInfo.Builder builder, Uri uri) {
        
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(
        ContentInfo.Builder builder, Bundle extras) {
        
        builder.setExtras(extras);
    }
}
