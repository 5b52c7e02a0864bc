// Stand-in for the Eltetec offerwall SDK (not served by Maven): told the outcome of a point request to the offerwall server.
package com.eltetec.offerwall.utils.loader;

public interface EltetecOfferwallPointListener {
    void onError(int code, String message);
}
