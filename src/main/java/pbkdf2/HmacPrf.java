/*
 * HMAC implementation of PseudoRandomFunction, backed by one javax.crypto Mac that is looked up by
 * algorithm name and, optionally, by provider. init keys the Mac with raw bytes, and doFinal then
 * computes a tag whose length getHLen reports. The update and no-argument doFinal pair lets a
 * message be fed in pieces. Lookup and key failures are rethrown as RuntimeException.
 */
package pbkdf2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacPrf implements PseudoRandomFunction {

    public final String algorithm;

    public final Mac mac;

    /**
     * Read once at construction; for example it is 32 for HmacSHA256.
     */
    public final int macLength;

    public HmacPrf(String algorithm) {
        super();
        this.algorithm = algorithm;

        try {
            this.mac = Mac.getInstance(algorithm);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] doFinal(byte[] message) {
        // Mac.doFinal resets the Mac to its keyed state, so the same key serves the next message;
        // the PBKDF2 iteration loop relies on this.
        return mac.doFinal(message);
    }

    @Override
    public int getHLen() {
        return macLength;
    }

    @Override
    public void init(byte[] secretKey) {
        try {
            mac.init(new SecretKeySpec(secretKey, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public HmacPrf(String algorithm, String provider) {
        super();
        this.algorithm = algorithm;

        try {
            this.mac = Mac.getInstance(algorithm, provider);
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchProviderException e) {
			throw new RuntimeException(e);
		}
    }
    
    public void update(byte[] message) {
    	try {
	    	mac.update(message);
    	} catch (IllegalStateException e) {
            throw new RuntimeException(e);
    	}
    }
    
    public byte[] doFinal() {
        
    	return mac.doFinal();
    }
}
