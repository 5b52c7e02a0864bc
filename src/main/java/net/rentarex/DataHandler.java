/*
 * Abstracts how HttpRequestClient encodes request bodies and decodes responses, either as bytes or
 * as a file rewritten in place.
 */
package net.rentarex;

import okhttp3.RequestBody;

public interface DataHandler {
	byte[] decrypt(byte[] data) throws Exception;

	byte[] encrypt(byte[] data) throws Exception;

	String makeRequestData(byte[] data) throws Exception;

	void decrypt(String srcFilePath) throws Exception;

	RequestBody makeRequestData(int rawCode) throws Exception;
}
