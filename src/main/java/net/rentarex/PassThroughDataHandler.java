/*
 * Leaves data unchanged in both directions and supplies no form body, so
 * HttpRequestClient.executeRequest sends a GET.
 */
package net.rentarex;

import okhttp3.RequestBody;

public class PassThroughDataHandler implements DataHandler {
	@Override
	public byte[] decrypt(byte[] data) {
		return data;
	}

	@Override
	public byte[] encrypt(byte[] data) {
		return data;
	}

	@Override
	public String makeRequestData(byte[] data) {
		return "";
	}

	@Override
	public RequestBody makeRequestData(int rawCode) {
		return null;
	}

	@Override
	public void decrypt(String srcFilePath) {
	}
}
