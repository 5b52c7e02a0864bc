package com.dorvira.alyac.network;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts the request body over HTTP and reads the whole answer. */
public class CloudConnector implements CloudService {
	private static final int TIMEOUT = 10000;
	private final Context context;

	public CloudConnector(Context context) {
		this.context = context;
	}

	@Override
	public byte[] request(String url, boolean encoded, CloudEncoder encoder, byte[] body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new Exception("Cloud answered " + code);
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					answer.write(buffer, 0, read);
				}
			}
			return encoded ? encoder.decode(answer.toByteArray()) : answer.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
