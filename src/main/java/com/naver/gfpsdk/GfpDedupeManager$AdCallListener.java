/*
 * Callbacks for one ad call outcome: cancelled, failed, or received with its response.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.AdCallResponse;

@Keep
interface GfpDedupeManager$AdCallListener {
    void onCancelled();

    void onFailed();

    void onReceived(AdCallResponse adCallResponse);

}
