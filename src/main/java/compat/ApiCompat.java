package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.os.Handler;
import android.os.VibrationEffect;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/** Compat helpers for APIs that require newer SDK or version-specific behavior. */
public abstract class ApiCompat {

    /**
     * Registers a receiver with {@link
     * Context#registerReceiver(BroadcastReceiver, IntentFilter, String, Handler, int)} using flag 4
     * (not exported).
     *
     * @param context The context to register the receiver into.
     * @param receiver The receiver to register.
     * @param filter The intent filter to register the receiver with.
     * @param handler The handler to dispatch on.
     * @return The current value of the intent.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send to this receiver. The
        // null permission asks nothing of senders. The result is the current sticky intent, or
        // null when none matches.
        return context.registerReceiver(receiver, filter, null, handler, 4);
    }

    /** Construct a new {@link AudioFocusRequest.Builder} for focus gain type 2. */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // Gain type 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT.
        return new AudioFocusRequest.Builder(2);
    }

    /**
     * -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default strength is used.
     * createOneShot throws IllegalArgumentException for a duration of zero or less.
     */
    public static VibrationEffect createOneShotVibration(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, -1);
    }

    /** Calls {@link View#setImportantForAutofill(int)} with {@link
     * android.view.View#IMPORTANT_FOR_AUTOFILL_YES}. */
    public static void setViewImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }

    /** Creates a symbolic link using java.nio.file.Files#createSymbolicLink. */
    public static void createSymbolicLinkCompat(Path target, Path link, FileAttribute<?>[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }
}
