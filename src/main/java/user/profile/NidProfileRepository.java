/*
 * Serves user profiles by forwarding each request for a given nid to a NidProfileRemoteDataSource.
 * Both methods take a Continuation and return Object, following Kotlin's coroutine calling
 * convention, so the remote source's result or suspension marker is passed back unchanged.
 */
package user.profile;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import profile.UserProfileMap;
import profile.UserProfile;

import remote.NidProfileRemoteDataSource;

import userprofile.UserProfileSource;

public final class NidProfileRepository implements UserProfileSource {
    public final NidProfileRemoteDataSource remoteDataSource;

    public NidProfileRepository(@NotNull NidProfileRemoteDataSource nidProfileRemoteDataSource) {
        // A null source fails here at construction rather than on the first profile request.
        Intrinsics.checkNotNullParameter(nidProfileRemoteDataSource, "nidProfileRemoteDataSource");
        this.remoteDataSource = nidProfileRemoteDataSource;
    }

    @Override
    @Nullable
    public Object requestUserProfile(@NotNull String nid, @NotNull Continuation<? super UserProfile> continuation) {
        return this.remoteDataSource.requestUserProfile(nid, continuation);
    }

    @Override
    @Nullable
    public Object requestUserProfileMap(@NotNull String nid, @NotNull Continuation<? super UserProfileMap> continuation) {
        return this.remoteDataSource.requestUserProfileMap(nid, continuation);
    }
}
