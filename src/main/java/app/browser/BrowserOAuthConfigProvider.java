/*
 * Supplies an OAuth configuration for a BrowserRepository. Each invoke reads the repository's
 * oauthRepository value and wraps it in one of two config classes, chosen by the integer kind
 * fixed at construction.
 */
package app.browser;

import kotlin.jvm.functions.Function0;
import oauth.OAuthConfig;
import oauth.OAuthConfig2;
import oauth.repository.OAuthRepository;

public final class BrowserOAuthConfigProvider implements Function0 {

    public final int kind;
    public final BrowserRepository repository;

    public BrowserOAuthConfigProvider(BrowserRepository browserRepository, int i) {
        this.kind = i;
        this.repository = browserRepository;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives OAuthConfig2, and any other value, negatives included, gives OAuthConfig.
        // This is the reverse of the mapping in CustomTabsOAuthConfigProvider.
        switch (kind) {
            case 0:
                return new OAuthConfig2((OAuthRepository) repository.oauthRepository.getValue());
            default:
                return new OAuthConfig((OAuthRepository) repository.oauthRepository.getValue());
        }
    }
}
