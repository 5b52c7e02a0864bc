package com.dorvira.alyac.network;

/** Sends one request body to a cloud address and returns the answer. */
public interface CloudService {
	/** With encoded set, the answer is decoded by the encoder before it is returned. */
	byte[] request(String url, boolean encoded, CloudEncoder encoder, byte[] body) throws Exception;
}
