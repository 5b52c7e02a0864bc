/*
 * Implementers must handle error, load and click. The default methods do nothing, except
 * onAdMetaChanged, which only throws if params is null.
 */
package adcontroller;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public interface AdControllerListener {
    void onAdError(@NotNull AdErrorCode adErrorCode);

    void onAdLoaded();

    void onAdClicked();

    default void onAdMetaChanged(@NotNull Map<String, String> params) {
        Intrinsics.checkNotNullParameter(params, "params");
    }

    default void onAdUnloaded() {
    }

    default void onAdMuted() {
    }

    default void onAdResize() {
    }
}
