// Stand-in for the licence-file decryptor whose key the native library holds: it has no key, so every licence file is refused.
package crypto;

import java.security.GeneralSecurityException;

public final class StringDecryptor {

    /** Decrypts a licence file's bytes to its XML text; without the native key it always fails. */
    public String getDecryptString(byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("no licence key on this build");
    }
}
