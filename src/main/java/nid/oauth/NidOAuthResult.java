/*
 * The common type of the success and error results; Companion exposes the shared
 * NidOAuthErrorMapper.
 */
package nid.oauth;

import org.jetbrains.annotations.NotNull;

public interface NidOAuthResult {
    @NotNull
    NidOAuthErrorMapper Companion = NidOAuthErrorMapper.INSTANCE;
}
