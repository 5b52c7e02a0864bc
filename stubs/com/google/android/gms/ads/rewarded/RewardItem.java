// Stand-in for the Google Mobile Ads SDK, which Maven Central doesn't serve: the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
