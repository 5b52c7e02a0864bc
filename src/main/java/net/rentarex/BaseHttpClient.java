/*
 * Defines the request API shared by HTTP clients: each request overload fills in default arguments
 * and forwards to executeRequest or executePost, which a subclass implements. The cancelled flag
 * is the only state kept here, and subclasses both read and set it. saveStream writes a response
 * stream to a file, and getTempPath yields a random path in the app cache directory.
 */
package net.rentarex;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

public abstract class BaseHttpClient {
	public final Context	context;

	/**
	 * Nothing shown sets this back to false, so once a client is cancelled every later request on
	 * it is cancelled too.
	 */
	public boolean cancelled = false;

	public BaseHttpClient(Context context) {
		this.context = context;
	}

	public boolean isUserCancel() {
		return this.cancelled;
	}

	/**
	 * rawCode -1 is passed when the caller has registered no form data.
	 */
	public byte[] request(String url, boolean isEncrypted) throws Exception{
		return this.executeRequest(url, isEncrypted, null, null, -1);
	}

	public byte[] request(String url, byte[] request, boolean isEncrypted) throws Exception {
		return this.executePost(url, request, isEncrypted, null, null);
	}

	/**
	 * Overloads that take dstFilePath always pass isEncrypted true, so the saved file is then
	 * decrypted in place by the handler.
	 */
	public void request(String url, byte[] request, String dstFilePath) throws Exception {
		this.executePost(url, request, true, dstFilePath,null);
	}

	public void request(String url, String dstFilePath) throws Exception {
		this.executeRequest(url, true, dstFilePath, null, -1);
	}

	public void request(String url, String dstFilePath, DataHandler dataHandler, int rawCode) throws Exception {
		this.executeRequest(url, true, dstFilePath, dataHandler, rawCode);
	}

	public byte[] request(String url, byte[] request, boolean isEncrypted, DataHandler dataHandler) throws Exception {
		return this.executePost(url, request, isEncrypted, null, dataHandler);
	}

	public byte[] request(String url, boolean isEncrypted, DataHandler dataHandler, int rawCode) throws Exception {
		return this.executeRequest(url, isEncrypted, null, dataHandler, rawCode);
	}

	public abstract void disconnect();

	public abstract byte[] executePost(String url, byte[] request, boolean isEncrypted, String dstFilePath, DataHandler dataHandler);

	public abstract byte[] executeRequest(String url, boolean isEncrypted, String dstFilePath, DataHandler dataHandler, int rawCode);

	/**
	 * When len is 10 or less, which includes the -1 of an unknown length, the stream is read to
	 * its end. Otherwise it reads until len bytes are written or the stream ends.
	 */
	public static void saveStream(InputStream inputStream, long len, String dstFilePath) {
		// Declared outside the try so the catch can close whatever was opened before the failure.
		BufferedOutputStream bufferedOutputStream = null;
		try {
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(dstFilePath));
			BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

			int numRead;
			byte[] data = new byte[1024];
			long total;
			if (len <= 10) {
				while ((numRead = bufferedInputStream.read(data)) != -1) {
					bufferedOutputStream.write(data, 0, numRead);
				}
			} else {
				total = 0;
				while (total != len) {
					numRead = bufferedInputStream.read(data);
					if (numRead == -1) {
						break;
					}

					total += numRead;
					bufferedOutputStream.write(data, 0, numRead);
				}
			}

			bufferedOutputStream.flush();
			bufferedOutputStream.close();
			bufferedInputStream.close();
		} catch (Throwable thrown) {
			// Both streams are closed before rethrowing so a failed copy does not leave the file
			// open.
			closeQuietly(bufferedOutputStream);
			closeQuietly(inputStream);
			// The original Throwable is rethrown unchanged, so callers see the real I/O failure
			// even though saveStream declares no checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	public String getTempPath() {
		Random random = new Random();
		StringBuilder sb = new StringBuilder();

		sb.append(this.context.getCacheDir().getAbsolutePath());
		sb.append("/");
		// nextInt(5000000) yields 0 to 4999999, so a path looks like <cacheDir>/1234567 with no
		// extension.
		sb.append(random.nextInt(5000000));

		return sb.toString();
	}

	/**
	 * Ignores null and any failure from close, so cleanup inside a catch block never replaces the
	 * exception being handled.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (Throwable ignored) {
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
