/*
 * Lists the ad networks the adapters can name, and maps a network string to one of them by
 * matching the constant name without regard to case.
 */
package ad.adapter;

import androidx.annotation.Nullable;

public enum AdNetwork {
  NDA,
  NDA_VIDEO,
  DFP,
  IMA,
  FAN,
  INMOBI,
  UNITY,
  APPLOVIN,
  VUNGLE;

  /**
   * parse string to AdNetwork
   */
  @Nullable
  public static AdNetwork parse(@Nullable String network) {
    // Stays null when nothing matches, which includes a null input, because equalsIgnoreCase
    // returns false for null.
    AdNetwork adNetwork = null;

    for (AdNetwork adNetTmp : AdNetwork.values()) {
      if (adNetTmp.name().equalsIgnoreCase(network)) {
        adNetwork = adNetTmp;
        break;
      }
    }
    return adNetwork;
  }

}
