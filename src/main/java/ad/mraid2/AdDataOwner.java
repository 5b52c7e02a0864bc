/*
 * Pairs an MraidWebView with its AdData as an AdDataHandler; both references are fixed at
 * construction.
 */
package ad.mraid2;

import ad.mraid.AdDataHandler;

import com.mmc.man.data.AdData;

public final class AdDataOwner implements AdDataHandler {
   public final MraidWebView owner;
   public final AdData data;

   public AdDataOwner(MraidWebView owner, AdData data) {
      this.owner = owner;
      this.data = data;
   }
}
