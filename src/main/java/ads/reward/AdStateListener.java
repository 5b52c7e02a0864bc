/*
 * Callback that receives each rewarded-ad state change reported by RewardedAdManager.
 */
package ads.reward;

import org.jetbrains.annotations.NotNull;

public interface AdStateListener {
    void onChanged(@NotNull RewardedAdManager.RewardedAdState state);
}
