/*
 * Callbacks from a rich media native ad, matching NativeSimpleAdCallback except that onPrepared
 * receives a native ad controller.
 */
package ad.adapter;

import android.view.View;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

public interface RichMediaAdListener
{
    void onPrepared(@NotNull BaseNativeAdController nativeAdController);

    void onApiError(@NotNull GfpError error);

    void onStartTrackingView();

    void onTrackViewSuccess(@NotNull View view);

    void onUntrackView();
}
