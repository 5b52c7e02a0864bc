/*
 * Reads values from a MediaFormat, returning a fixed default instead of failing when the key is
 * absent. It also wraps three platform calls that take extra arguments: binding a service with an
 * executor, and starting two services in the foreground with a declared service type. Defaults
 * differ by getter: 0 for rotation, encoder delay, encoder padding and the generic getInteger; -1
 * for sample rate, bitrate, channel count, caption number, width, height, max input size and PCM
 * encoding; -1.0f for frame rate. Callers must compare against each getter's own default to detect
 * a missing key.
 */
package app.analytics2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.media.MediaFormat;

import com.dorvira.alyac.eternal_service.EternalService;
import com.dorvira.alyac.screenshot.ui.MediaProjectionService;

import java.util.concurrent.Executor;

public abstract class MediaFormatUtil {
    public static int getRotationDegrees(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_ROTATION, 0);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
    }
    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
    }
    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
    }
    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE, -1.0f);
    }
    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE, -1);
    }
    public static int getInteger(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Long.MAX_VALUE as the default keeps a missing offset distinct from a real offset of 0.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }
    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // The default 1.0f means square pixels when the key is absent.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }
    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_WIDTH, -1);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_HEIGHT, -1);
    }
    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }
    public static int getPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }
    /**
     * The parameter order differs from Context.bindService, which takes flags and executor before
     * the connection; bindService's boolean result is returned unchanged.
     */
    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, conn);
    }
    public static void startProjectionForeground(MediaProjectionService service, int id, Notification notification) {
        // Starts the projection service in the foreground with the given id and notification,
        // declaring the media projection service type.
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
    public static void startEternalForeground(EternalService service, int id, Notification notification) {
        // special-use foreground service type
        service.startForeground(id, notification, 1073741824);
    }
}
