/*
 * Suspend-function contract that fetches a UserProfile by channel id and a UserProfileMap by
 * member id. Each returns its result or the suspension marker.
 */
package userprofile;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import profile.UserProfileMap;
import profile.UserProfile;

public interface UserProfileSource {

    // region PUBLIC METHODS

    @Nullable
    Object requestUserProfile(
            @NotNull String channelId,
            @NotNull Continuation<? super UserProfile> continuation
    );

    /**
     * Keyed by member id, unlike the single-profile request, which takes a channel id.
     */
    @Nullable
    Object requestUserProfileMap(
            @NotNull String memberId,
            @NotNull Continuation<? super UserProfileMap> continuation
    );

    // endregion
}
