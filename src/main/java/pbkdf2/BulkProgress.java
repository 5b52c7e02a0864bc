package pbkdf2;

/**
 * The settings of one PBKDF2 derivation: HMAC hash algorithm, password charset, salt, iteration
 * count, and the derived key that verifyKey compares against.
 */
public class BulkProgress {

    public final String hashAlgorithm;

    public final String hashCharset;

    public final byte[] salt;

    public final int iterationCount;

    public final byte[] derivedKey;

    public BulkProgress(String hashAlgorithm, String hashCharset, byte[] salt, int iterationCount, byte[] derivedKey) {
        this.hashAlgorithm = hashAlgorithm;
        this.hashCharset = hashCharset;
        this.salt = salt;
        this.iterationCount = iterationCount;
        this.derivedKey = derivedKey;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public String getHashCharset() {
        return hashCharset;
    }

    public byte[] getSalt() {
        return salt;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    public byte[] getDerivedKey() {
        return derivedKey;
    }
}
