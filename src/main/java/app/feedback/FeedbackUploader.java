/*
 * Sends feedback as a multipart/form-data POST over HTTPS. send opens the connection with a custom
 * hostname check and sets the content type using the boundary. It then writes each form field
 * through writeParams, streams the optional file through writeFile, and finishes with the closing
 * boundary. It reads and discards the response, and returns true only when every step completes
 * without an exception.
 */
package app.feedback;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.log.Logger2;
import app.util4.BaseFileUtils;

public final class FeedbackUploader {

	public HashMap params;
	public String filePath;
	public String boundary;
	public static final HostnameMatcher hostnameVerifier=new HostnameMatcher();

	/**
	 * Keys and values are cast to CharSequence. A non-text value throws ClassCastException, which
	 * escapes this IOException handler and makes send fail.
	 */
	public final boolean writeParams(final BufferedWriter writer, final HashMap hashMap) {
		try {
			for (final Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet()){
				writer.append("--").append(getBoundary()).append("\r\n");
				writer.append("Content-Disposition: form-data; name=\"").append((CharSequence)entry.getKey()).append("\"").append("\r\n");
				writer.append("Content-Type: text/plain; charset=UTF8").append("\r\n");
				writer.append("\r\n");
				writer.append((CharSequence)entry.getValue()).append("\r\n");
				writer.flush();
			}
			return true;
		} catch(IOException e1) {
			Logger2.exception(e1);
		}
		return false;
	}

	/**
	 * The header filename comes from the filePath field while the bytes are read from path. send
	 * passes the same value for both.
	 */
	public final boolean writeFile(final BufferedWriter writer, final String path, final OutputStream out) {
		final String fileName = this.filePath;
		final File userFile = new File(path);
		try {
			writer.append("--").append(getBoundary()).append("\r\n");
			writer.append("Content-Disposition: form-data; name=\"data\"; filename=\"").append(fileName).append("\"").append("\r\n");
			writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).append("\r\n");
			writer.append("Content-Transfer-Encoding: binary").append("\r\n");
			writer.append("\r\n");
			// The writer must be flushed before raw bytes go to out, or the buffered headers would
			// land after the file content.
			writer.flush();

			final FileInputStream inputStream = new FileInputStream(userFile);
			try {
				final byte[] buffer = new byte[4096];
				int readLength;
				while((readLength = inputStream.read(buffer)) != -1) {
					out.write(buffer, 0, readLength);
				}
				out.flush();
			} finally {
				inputStream.close();
			}

			writer.append("\r\n");
			writer.flush();
			return true;
		} catch(IOException e2) {
			Logger2.exception(e2);
		}
		return false;
	}

	/**
	 * Created lazily once and then reused, because the Content-Type header, each part separator
	 * and the closing line must all carry the same text, for example "===12345===".
	 */
	public final String getBoundary() {
		if(TextUtils.isEmpty(this.boundary)) {
			this.boundary = ("===" + System.currentTimeMillis() + "===");
		}

		return this.boundary;
	}

	public boolean send() {

		final HashMap map = this.params;
		final String path = this.filePath;
		HttpsURLConnection conn = null;
		try {
			conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://log-server.example/PSS/Loger/SetLogInfo.jsp").openConnection());
			if(conn == null) {
				return false;
			}
			conn.setHostnameVerifier(hostnameVerifier);
			// Only the connect phase is limited, to 2000 ms. Reads use the connection's default
			// timeout.
			conn.setConnectTimeout(2000);
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + getBoundary());

			final OutputStream multipartOut = conn.getOutputStream();
			final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(multipartOut, "UTF8"));

			// 폼 데이터
			if(!map.isEmpty()) {
				if(!writeParams(writer, map)) {
					writer.close();
					conn.disconnect();
					return false;
				}
			}

			// 파일
			if(!TextUtils.isEmpty(path) && BaseFileUtils.exist(path)) {
				if(!writeFile(writer, path, conn.getOutputStream())) {
					writer.close();
					conn.disconnect();
					return false;
				}
			}

			// The closing delimiter is the boundary wrapped as "--boundary--", which ends the
			// multipart body.
			writer.append("\r\n").flush();
			writer.append("--").append(getBoundary()).append("--").append("\r\n");
			writer.close();

			conn.getResponseCode();
			conn.getResponseMessage();

			String readLine = null;
			// getInputStream throws for error statuses, so reaching the loop means the server
			// answered without an error status. The body is read to its end and discarded.
			final BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			do{
				readLine = reader.readLine();
			} while(readLine != null);

			conn.disconnect();
			return true;
		} catch(Exception e1) {
			Logger2.exception(e1);
			if(conn != null) {
				conn.disconnect();
			}
		}
		return false;
	}

}
