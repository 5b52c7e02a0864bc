/*
 * Carries one legacy scan result and its request id across processes as a Bundle, which the
 * service uses to hand the result to the waiting task; toBundle and the Bundle constructor use the
 * same keys, so a round trip keeps both fields.
 */
package com.lantavia.scanner.server;

import android.os.Bundle;

import com.lantavia.scanner.ResultInfo;

public class LegacyResponseParams extends AbstractScanRequestParams {

    public ResultInfo result;

    public LegacyResponseParams(int requestId, ResultInfo result) {
        this.requestId = requestId;
        this.result = result;
    }

    public LegacyResponseParams(Bundle bundle) {
        this.requestId = bundle.getInt("request_id");
        // The result comes back through Java serialization, so ResultInfo must be Serializable.
        this.result = (ResultInfo) bundle.getSerializable("result");
    }

    @Override
    public Bundle toBundle() {
        Bundle res = new Bundle();
        res.putInt("request_id", requestId);
        res.putSerializable("result", result);
        return res;
    }
}
