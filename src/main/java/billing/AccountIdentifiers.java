/*
 * Immutable holder for two identifier strings, exposed both as public final fields and through
 * getters marked @Nullable, because the constructor accepts null for either value.
 */
package billing;

import androidx.annotation.Nullable;

public final class AccountIdentifiers {

    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;

    public AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    @Nullable
    public final String getObfuscatedAccountId() {
        return this.obfuscatedAccountId;
    }

    @Nullable
    public final String getObfuscatedProfileId() {
        return this.obfuscatedProfileId;
    }
}
