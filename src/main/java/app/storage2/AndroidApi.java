/*
 * Each helper is a stateless one-call wrapper that fixes a platform constant or argument, so
 * callers need no flags or modes of their own. No helper keeps state between calls.
 */
package app.storage2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

// Static wrappers around newer Android and java.nio APIs.
public abstract class AndroidApi {
    // Registers with flag 4 (Context.RECEIVER_NOT_EXPORTED).
    public static Intent registerExportedReceiver(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call returns the current sticky Intent
        // that matches the filter, or null if there is none.
        return context.registerReceiver(null, filter, 4);
    }

    public static void seekToClosest(MediaPlayer player, long positionMs) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, which may land between sync frames; the three
        // helpers below pass 2, 1 and 0 for the closest, next and previous sync frame.
        player.seekTo(positionMs, 3);
    }

    public static void seekToClosestSync(MediaPlayer player, long positionMs) {
        player.seekTo(positionMs, 2);
    }

    public static void seekToNextSync(MediaPlayer player, long positionMs) {
        player.seekTo(positionMs, 1);
    }

    public static void seekToPreviousSync(MediaPlayer player, long positionMs) {
        player.seekTo(positionMs, 0);
    }

    public static void walkFileTreeShallow(Path path, Set<FileVisitOption> options, FileVisitor<Path> visitor) {
        // A depth of 1 visits the start path and its direct entries only; a checked IOException
        // from the walk is rethrown unchanged through rethrow.
        try { Files.walkFileTree(path, options, 1, visitor); } catch (Throwable t) { throw rethrow(t); }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The method
     * never returns; its RuntimeException return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // Gain type 1 is AudioManager.AUDIOFOCUS_GAIN, a request for lasting focus.
        return new AudioFocusRequest.Builder(1);
    }

    public static AudioFocusRequest.Builder disableWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void doNothing() {
    }

    public static FileSystemException createFileSystemException(String message) {
        return new FileSystemException(message);
    }

    public static Path buildRelativePath(String[] pathElements) {
        // An empty first element gives a relative path made of pathElements alone, e.g. {"a","b"}
        // gives a/b.
        return Paths.get("", pathElements);
    }

    public static Path buildParentPath(String[] pathElements) {
        // Prefixes the parent directory, e.g. {"a"} gives ../a.
        return Paths.get("..", pathElements);
    }
}
