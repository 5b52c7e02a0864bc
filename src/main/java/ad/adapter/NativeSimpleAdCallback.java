/*
 * Events a native simple ad sends to its adapter: prepared, tracking started or succeeded,
 * untracked, or an error.
 */
package ad.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

public interface NativeSimpleAdCallback
{
    void onPrepared(@NonNull NativeSimpleAd nativeSimpleAd);

    void onStartTrackingView();

    void onTrackViewSuccess(@NonNull View view);

    void onUntrackView();

    void onApiError(@NonNull GfpError gfpError);
}
