// Stand-in for the Eltetec offerwall SDK (not served by Maven): gets a user's ad points.
package com.eltetec.offerwall.utils.point;

public interface EltetecAdPointListener {
    void onReceivePoint(EltetecAdPointInfo info);
}
