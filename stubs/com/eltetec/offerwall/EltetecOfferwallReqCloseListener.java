// Stand-in for the Eltetec offerwall SDK (not served by Maven): told when the offerwall view asks its host to close it.
package com.eltetec.offerwall;

public interface EltetecOfferwallReqCloseListener {
    void onReqClose();
}
