package app.auth;

import com.google.firebase.installations.InstallationTokenResult;

/**
 * An installation id together with the token issued for it.
 */
public final class IdTokenPair {
    private final String id;
    private final InstallationTokenResult tokenResult;

    private IdTokenPair(String id, InstallationTokenResult tokenResult) {
        this.id = id;
        this.tokenResult = tokenResult;
    }

    public static IdTokenPair create(String id, InstallationTokenResult tokenResult) {
        return new IdTokenPair(id, tokenResult);
    }

    public String getId() {
        return id;
    }

    public InstallationTokenResult getTokenResult() {
        return tokenResult;
    }
}
