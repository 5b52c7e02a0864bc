package com.dorvira.alyac.network;

import android.content.Context;

import com.dorvira.encryptor.AYBase64;

import java.nio.charset.StandardCharsets;

/** The transport encoding of cloud requests and answers (Base64 text). */
public class CloudEncoder {
	private final Context context;

	public CloudEncoder(Context context) {
		this.context = context;
	}

	public byte[] encode(byte[] data) {
		return AYBase64.encode(data).getBytes(StandardCharsets.US_ASCII);
	}

	public byte[] decode(byte[] data) {
		return AYBase64.decode(new String(data, StandardCharsets.US_ASCII).trim());
	}
}
