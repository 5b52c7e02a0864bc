/*
 * Keyed PRF contract: init sets the key, and doFinal returns getHLen bytes.
 */
package pbkdf2;

public interface PseudoRandomFunction {

	void init(byte[] secretKey);

	int getHLen();




	byte[] doFinal(byte[] message);
}
