/*
 * Suspend-function contract keyed by detection file name, where each file maps to a map of string
 * keys to integer counts. Each method takes a Continuation and returns either its result or the
 * suspension marker.
 */
package renvolio;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DetectionCountStore {
    @Nullable
    Object getDetectionCounts(@NotNull String detectionFile, @NotNull Continuation<? super Map<String, Integer>> continuation);

    /**
     * Batch read that returns one count map per requested file name, keyed by that name.
     */
    @Nullable
    Object getDetectionCountsByFileNames(@NotNull List<String> fileNames, @NotNull Continuation<? super Map<String, ? extends Map<String, Integer>>> continuation);

    @Nullable
    Object removeDetection(@NotNull String detectionFile, @NotNull Continuation<? super Unit> continuation);

    /**
     * May throw JSONException while saving the counts.
     */
    @Nullable
    Object saveDetectionCounts(@NotNull String detectionFile, @NotNull Map<String, Integer> counts, @NotNull Continuation<? super Unit> continuation) throws JSONException;
}
