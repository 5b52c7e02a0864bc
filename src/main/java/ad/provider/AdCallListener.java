/*
 * Reports an ad call's outcome: the picked adapter, an error while picking one, or a mediation
 * failure; the response-received and cancellation callbacks default to doing nothing.
 */
package ad.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.AdCallResponse;

import ad.adapter.GfpAdAdapter;

public interface AdCallListener {
    void onPickedAdapter(@NonNull final GfpAdAdapter adapter);

    void onErrorDuringAdapterPick(@NonNull GfpError error);

    void onFailedToMediate(@NonNull GfpError error);

    default void onReceivedAdCallResponse(@NonNull AdCallResponse adCallResponse) {
    }

    default void onCancelledAdCall() {
    }
}
