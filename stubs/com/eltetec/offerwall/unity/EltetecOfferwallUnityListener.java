// Stand-in for the Eltetec offerwall SDK (not served by Maven): the Unity host's listener of the offerwall; the tree only passes it on.
package com.eltetec.offerwall.unity;

public interface EltetecOfferwallUnityListener {
}
