/*
 * Derives keys from passwords with PBKDF2, taking the salt, iteration count, hash algorithm,
 * charset and stored key from a BulkProgress object. deriveKey keys the pseudo-random function
 * with the encoded password and builds each output block from chained PRF calls. verifyKey derives
 * a key at the stored key's length and compares the two byte by byte. The PRF defaults to an
 * HmacPrf and is kept for reuse.
 */
package pbkdf2;

import java.io.UnsupportedEncodingException;

public class Pbkdf2KeyDeriver {

    /**
     * Must be set before deriveKey or verifyKey is called, because both read it without a null
     * check.
     */
    public BulkProgress parameters;

    public PseudoRandomFunction pseudoRandomFunction;

    public Pbkdf2KeyDeriver() {
        this.parameters = null;
        this.pseudoRandomFunction = null;
    }

    public Pbkdf2KeyDeriver(BulkProgress parameters) {
        super();
        this.parameters = parameters;
        this.pseudoRandomFunction = null;

    }

    public Pbkdf2KeyDeriver(BulkProgress parameters,
    		PseudoRandomFunction pseudoRandomFunction) {
        super();
        this.parameters = parameters;
        this.pseudoRandomFunction = pseudoRandomFunction;
    }


    public byte[] deriveKey(String password) {
        // A length of 0 selects the PRF's output length, which is one block.
        return deriveKey(password, 0);
    }

    public BulkProgress getParameters() {
        return parameters;
    }

    public PseudoRandomFunction getPseudoRandomFunction() {
        return pseudoRandomFunction;
    }

    public void setParameters(BulkProgress parameters) {
        this.parameters = parameters;
    }

    public void setPseudoRandomFunction(PseudoRandomFunction prf) {
        this.pseudoRandomFunction = prf;
    }

    public boolean verifyKey(String password) {
        byte[] keyFromConfig = getParameters().getDerivedKey();

        if (keyFromConfig == null || keyFromConfig.length == 0) {
            return false;
        }

        // Deriving at the stored length makes both arrays the same size; for example, a 20-byte
        // stored key with a 32-byte HMAC gives one block cut to 20 bytes.
        byte[] derivedKey = deriveKey(password, keyFromConfig.length);

        if (derivedKey == null || derivedKey.length != keyFromConfig.length) {
            return false;
        }

        for (int i = 0; i < derivedKey.length; i++) {
            if (derivedKey[i] != keyFromConfig[i]) {
                return false;
            }
        }

        return true;
    }

    public byte[] deriveKey(String password, int keyLength) {  

    	byte[] passwordBytes = null;

    	String hashCharset = this.parameters.getHashCharset();


    	if (password == null) {
    		password = "";
    	}

    	try {
    		if (hashCharset == null) {
    			// A null charset falls back to the platform default encoding.
    			passwordBytes = password.getBytes();
    		} else {
    			passwordBytes = password.getBytes(hashCharset);
    		}
    	} catch (UnsupportedEncodingException e) {
    		throw new RuntimeException(e);
    	}

        if (this.pseudoRandomFunction == null) {
            // Created once and cached, so later calls keep using it even if the hash algorithm in
            // the parameters changes.
            this.pseudoRandomFunction = new HmacPrf(this.parameters.getHashAlgorithm());
        }

        this.pseudoRandomFunction.init(passwordBytes);

        if (keyLength == 0) {
            keyLength = this.pseudoRandomFunction.getHLen();
        }

        PseudoRandomFunction prf = this.pseudoRandomFunction;
        byte[] saltedPassword = this.parameters.getSalt();
        int iterations = this.parameters.getIterationCount();

    	if (saltedPassword == null) {
    		saltedPassword = new byte[0];
    	}
    	
    	int hLen = prf.getHLen();
    	// l is the block count rounded up, and r is the number of bytes used from the last block;
    	// for example, keyLength 40 with hLen 32 gives l 2 and r 8.
    	int l = ((keyLength % hLen > 0) ? ((keyLength / hLen) + 1) : (keyLength / hLen));
    	int r = keyLength - ((l - 1) * hLen);
    	
    	byte[] iblock = null;
    	byte[] ablock = null;
    	byte[] data = new byte[hLen * l];
    	int pos = 0;

    	for (int i = 1; i <= l; i++) {
    		iblock = new byte[prf.getHLen()];
    		byte[] salted_i_block = new byte[saltedPassword.length + 4];
    		
    		System.arraycopy(saltedPassword, 0, salted_i_block, 0, saltedPassword.length);	    		
    		// Appends block index i as a four-byte big-endian integer; each byte cast keeps only
    		// the low eight bits of its quotient.
    		salted_i_block[saltedPassword.length + 0] = (byte) (i / 0x1000000);
    		salted_i_block[saltedPassword.length + 1] = (byte) (i / 0x10000);
    		salted_i_block[saltedPassword.length + 2] = (byte) (i / 0x100);
    		salted_i_block[saltedPassword.length + 3] = (byte) (i);
    		
    		ablock = salted_i_block;

    		// The first U is the PRF of salt plus index, each later U is the PRF of the previous
    		// U, and the block is the XOR of all of them.
    		for (int j = 0; j < iterations; j++) {
    			ablock = prf.doFinal(ablock);

    			for (int k = 0; k < iblock.length; k++) {
    				iblock[k] ^= ablock[k];
    			}
    		}

    		System.arraycopy(iblock, 0, data, pos, iblock.length);
    		pos += hLen;
    	}

    	// r is below hLen only when keyLength is not a multiple of hLen, and then the data is cut
    	// to keyLength; otherwise all l blocks are returned.
    	if (r < hLen) {
    		byte[] temp = new byte[keyLength];

    		System.arraycopy(data, 0, temp, 0, temp.length);

    		return temp;
    	}

    	return data;
    }

}
