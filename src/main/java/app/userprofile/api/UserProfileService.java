/*
 * Holds one UserProfileSource and forwards profile and profile-map requests to it with the
 * caller's salt and Kotlin coroutine Continuation, adding no logic of its own.
 */
package app.userprofile.api;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import userprofile.UserProfileSource;
import profile.UserProfile;
import profile.UserProfileMap;

public final class UserProfileService {
    /**
     * Set once in the constructor and shared by both request methods.
     */
    public final UserProfileSource userProfileRepository;

    public UserProfileService(@NotNull UserProfileSource userProfileRepository) {
        this.userProfileRepository = userProfileRepository;
    }

    @Nullable
    public final Object getUserProfile(@NotNull String salt, @NotNull Continuation<? super UserProfile> continuation) {
        // salt and the Continuation argument go through unchanged. The Object returned is whatever the
        // source returns.
        return this.userProfileRepository.requestUserProfile(salt, continuation);
    }

    @Nullable
    public final Object getUserProfileMap(@NotNull String salt, @NotNull Continuation<? super UserProfileMap> continuation) {
        // Mirrors getUserProfile but calls requestUserProfileMap.
        return this.userProfileRepository.requestUserProfileMap(salt, continuation);
    }
}
