/*
 * Implements BaseHttpClient with one shared OkHttp client, sending this instance's headers on each
 * request and handing the response to a DataHandler for decryption. Each execute method makes at
 * most two attempts, waiting two seconds after the first failure, and checks the cancelled flag
 * before each attempt and after each failure. disconnect sets that flag and cancels currentCall,
 * so an in-flight call ends with UserCancelException instead of a retry. Exceptions leave through
 * sneakyThrow unwrapped.
 */
package net.rentarex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings.Secure;

import com.dorvira.alyac.common_utils.v1x_common.satellite.AccessDeniedException;
import com.dorvira.alyac.common_utils.v1x_common.satellite.UserCancelException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.log.Logger2;

import app.security3.HashUtils;

import app.util4.HexUtils;

public class HttpRequestClient extends BaseHttpClient {
	/**
	 * Static, so every instance shares one connection pool and the 5-second connect and 8-second
	 * read timeouts.
	 */
	public static final OkHttpClient	httpClient;

	static {
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(5000, TimeUnit.MILLISECONDS)
				.readTimeout(8000, TimeUnit.MILLISECONDS)
				.followRedirects(true).build();
	}

	/**
	 * Content type for the string bodies of executePost; the form bodies of executeRequest carry
	 * their own type.
	 */
	public static final MediaType	MEDIA_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

	/**
	 * Sent on every request by both execute methods; addHeader overwrites any value under the same
	 * key, User-Agent included.
	 */
	public final HashMap				headers = new HashMap();
	public Call						currentCall;

	public HttpRequestClient(Context context) {
		super(context);
		// The User-Agent is built as prefix_versionName_hash, and each suffix is added only when
		// it is non-null.
		StringBuilder		builder = new StringBuilder("ALYacM");
		String 				versionName = null;

		try {
			PackageManager	pm = context.getPackageManager();
			PackageInfo		pInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException ex) { Logger2.exception(ex); }

		@SuppressLint("HardwareIds")
		String uuid = Secure.getString(context.getContentResolver(), "android_id");
		// One specific android_id value is replaced with the string default before hashing.
		if ("9774d56d682e549c".equals(uuid))
			uuid = "default";

		// The ID is sent as the hex text of its SHA-256, never as the raw value.
		if (uuid != null) uuid = HexUtils.ByteToHex(HashUtils.SHA256(uuid));
		if (versionName != null) {
			builder.append("_").append(versionName);
		}

		if (uuid != null) {
			builder.append("_").append(uuid);
		}

		headers.put("User-Agent", builder.toString());
	}

	public void addHeader(String key, String value) {
		if (this.headers != null) this.headers.put(key, value);
	}

	@Override
	public final byte[] executeRequest(String targetUrl, boolean isEncrypted, String dstFilePath, DataHandler dataHandler, int rawCode) {
		try {
			// A null handler becomes a pass-through one, whose null form body makes the request a
			// GET and whose decrypt returns bytes unchanged.
			if (dataHandler == null) dataHandler = new PassThroughDataHandler();
			if (this.cancelled) throw new UserCancelException();

			// Built once outside the loop because makeRequestData removes the pending builder;
			// building it per attempt would drop the rawData field on the retry.
			RequestBody body = dataHandler.makeRequestData(rawCode);

			// Two attempts: the first failure is logged and followed by a 2000 ms sleep, and a
			// second failure is rethrown.
			for (int retryManager = 0; retryManager < 2; ++retryManager) {
				if (this.cancelled) throw new UserCancelException();
				Request.Builder	requestBuilder;
				try {
					requestBuilder = new Request.Builder();
					requestBuilder.url(targetUrl);
				} catch (Exception ex) {
					if (this.cancelled) throw new UserCancelException();

					if (retryManager == 0) {
						Logger2.exception(ex);
						Thread.sleep(2000L);
					} else if (retryManager == 1) {
						throw ex;
					}

					continue;
				}

				try {
					if (this.headers != null && this.headers.size() > 0) {
						Iterator<Entry<String, String>> headerIterator = this.headers.entrySet().iterator();

						while (headerIterator.hasNext()) {
							Entry entry = headerIterator.next();
							requestBuilder.addHeader((String)entry.getKey(), (String)entry.getValue());
						}
					}

					if (body == null) requestBuilder.get();
					else 			  requestBuilder.post(body);

					this.currentCall = httpClient.newCall(requestBuilder.build());
					Response response = FirebasePerfOkHttpClient.execute(this.currentCall);
					response.code();
					int code = response.code();
					// Status errors are thrown inside the try, so a 403, 404 or other non-200 code
					// is also retried once before reaching the caller.
					if(code != 200){
						if(code == 403) {
							response.close();
							throw new AccessDeniedException();
						}
						if(code == 404){
							response.close();
							throw new FileNotFoundException();
						}

						response.body().string();
						throw new Exception("Error code : "+response.code());
					}

					// Only encrypted calls without a file path return data; file downloads and
					// unencrypted calls fall through to return null.
					if(isEncrypted) {
						if(dstFilePath == null) {
							return dataHandler.decrypt(response.body().bytes());
						}

						// contentLength is -1 when the server sends no length, which saveStream
						// reads to the end; the file is then decrypted in place.
						saveStream(response.body().byteStream(), response.body().contentLength(), dstFilePath);
						dataHandler.decrypt(dstFilePath);
					} else {
						response.close();
					}
				} catch (Exception ex) {
					// Checked first so a failure caused by disconnect ends the call instead of
					// triggering the retry sleep.
					if (this.cancelled) throw new UserCancelException();

					if (retryManager == 0) {
						Logger2.exception(ex);
						Thread.sleep(2000L);
					} else if (retryManager == 1) {
						throw ex;
					}

					continue;
				}

				break;
			}

			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Unlike executeRequest, the status code is not checked here, so any response body goes to the
	 * handler.
	 */
	@Override
	public final byte[] executePost(String targetUrl, byte[] request, boolean isEncrypted, String dstFilePath, DataHandler dataHandler) {
		try {
			if (dataHandler == null) dataHandler = new PassThroughDataHandler();
			if (this.cancelled) throw new UserCancelException();

			for (int retryManger = 0; retryManger < 2; retryManger++) {
				if (this.cancelled) throw new UserCancelException();
				Request.Builder	requestBuilder;

				try {
					requestBuilder = new Request.Builder();
					requestBuilder.url(targetUrl);
				} catch (Exception ex) {
					if (this.cancelled) throw new UserCancelException();

					if (retryManger == 0) {
						Logger2.exception(ex);
						if (request != null) dataHandler.makeRequestData(request);
						Thread.sleep(2000L);
					} else if (retryManger == 1) {
						throw ex;
					}

					continue;
				}

				try {
					if (this.headers != null && this.headers.size() > 0) {
						Iterator<Entry<String, String>> headerIterator = this.headers.entrySet().iterator();

						while (headerIterator.hasNext()) {
							Entry entry = headerIterator.next();
							requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
						}
					}

					// Without a request the builder stays at OkHttp's default GET; otherwise the
					// handler's string is posted as MEDIA_TYPE.
					if (request != null) {
						String body = dataHandler.makeRequestData(request);
						requestBuilder.post(RequestBody.create(MEDIA_TYPE, body));
					}

					this.currentCall = httpClient.newCall(requestBuilder.build());
					Response response = FirebasePerfOkHttpClient.execute(this.currentCall);
					if (isEncrypted) {
						if (dstFilePath == null) {
							return dataHandler.decrypt(response.body().bytes());
						} else {
							saveStream(response.body().byteStream(), response.body().contentLength(), dstFilePath);
							dataHandler.decrypt(dstFilePath);
						}
					} else {
						response.close();
					}
				} catch (Exception ex) {
					if (this.cancelled) throw new UserCancelException();

					if (retryManger == 0) {
						Logger2.exception(ex);
						if (request != null) dataHandler.makeRequestData(request);
						Thread.sleep(2000L);
					} else if (retryManger == 1) {
						throw ex;
					}

					continue;
				}

				break;
			}

			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The flag is set before cancelling so the failing call sees it in its catch and throws
	 * UserCancelException.
	 */
	@Override public void disconnect() {
		this.cancelled = true;
		if (this.currentCall != null) this.currentCall.cancel();
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
