// Stand-in for the Eltetec offerwall SDK (not served by Maven): told whether the mini offerwall loaded its offers.
package com.eltetec.offerwall;

public interface EltetecMiniOfferwallListener {
    void onSuccess();

    void onError(int code, String message);
}
