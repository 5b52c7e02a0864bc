/*
 * Downloads a URL over HTTPS, either streaming the body into a file or collecting it as text. Both
 * public entry points call fetch. fetch opens an instrumented connection with a 2-second connect
 * timeout, caching off and the shared host name verifier. It reads the body only on HTTP 200 and
 * records any failure as text in errorString. The target file, output stream, error and text
 * result are instance fields that fetch resets at the start, so results must be read before the
 * next call on the same instance.
 */
package app.update2;

import app.log.Logger2;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class FileDownloader {

    public static final String TAG = "b";

    /**
     * Returns true only for HTTP 200 with every chunk written and the file closed without error.
     */
    public boolean downloadFile(String url, File destinationFile) {
        return fetch(0, url, destinationFile);
    }

    /**
     * Acts as the file sink for fetch. A non-empty buffer opens targetFile on first use and
     * appends bufferLength bytes, while (null, 0) flushes and closes an open stream. IO errors are
     * stored in errorString instead of being thrown, and fetch reads errorString after closing.
     */
    public void downloadChunk(byte[] buffer, int bufferLength) {
        if (buffer != null && bufferLength > 0) {
            try {
                // The file is created only when data arrives, so a 200 response with an empty body
                // creates no file.
                if (outputStream == null) {
                    outputStream = new FileOutputStream(targetFile);
                }

                outputStream.write(buffer, 0, bufferLength);
            } catch (IOException ex) {
                errorString = ex.toString();
                ex.toString();
            }
        } else if (buffer == null && bufferLength == 0 && outputStream != null) {
            try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException ex) {
                errorString = ex.toString();
                ex.toString();
            }
        }
    }

    public static final PeerHostnameVerifier hostnameVerifier = new PeerHostnameVerifier();

    // mode 0 writes the response body to destinationFile, mode 1 keeps it as text in downloadData
    public final boolean fetch(int mode, String url, File destinationFile) {
        HttpsURLConnection httpsConnection;
        Exception error;

        // Resets per-call state so an error or stream from an earlier call does not carry over
        // into this result.
        targetFile = destinationFile;
        outputStream = null;
        errorString = null;

        StringBuilder chunk = new StringBuilder("");

        request:
        {
            try {
                URL requestUrl = new URL(url);

                URLConnection plainConnection = requestUrl.openConnection();
                // The connection is wrapped by FirebasePerfUrlConnection.instrument. The cast to
                // HttpsURLConnection makes a non-HTTPS URL throw here and take the error path.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(plainConnection);

                httpsConnection = (HttpsURLConnection) connection;

                httpsConnection.setConnectTimeout(2000);
                httpsConnection.setUseCaches(false);
                httpsConnection.setHostnameVerifier(hostnameVerifier);
            } catch (Exception ex) {
                error = ex;
                httpsConnection = null;
                break request;
            }
            try {
                boolean ok;

                // Any status other than 200, even another 2xx code, skips reading the body and
                // leaves errorString like "responseCode is 404", so the call returns false.
                if (200 == httpsConnection.getResponseCode()) {
                    ok = true;
                } else {
                    ok = false;
                    errorString = "responseCode is " + httpsConnection.getResponseCode();
                }

                if (ok) {
                    if (mode == 0) {
                        BufferedInputStream bis = new BufferedInputStream(httpsConnection.getInputStream());
                        byte[] data = new byte[4096];

                        int count;
                        while ((count = bis.read(data)) != -1) {
                            downloadChunk(data, count);
                        }

                        bis.close();
                    } else if (mode == 1) {
                        // Text mode loses line breaks because readLine strips them, so a body
                        // "a\nb" is kept as "ab".
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));

                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            chunk.append(line);
                        }

                        bufferedReader.close();
                    }
                }

                httpsConnection.disconnect();

                // In text mode downloadData is set even after a non-200 response, and it is then
                // an empty string.
                if (mode == 1) {
                    downloadData = chunk.toString();
                } else if (mode == 0) {
                    // Closes the file and turns any earlier write or close error into a false
                    // result, even after a 200.
                    downloadChunk((byte[]) null, 0);
                    if (errorString != null) {
                        ok = false;
                    }
                }

                return ok;
            } catch (Exception ex) {
                error = ex;
            }
        }

        // Reached when opening the connection failed or any later step threw. The stream is also
        // closed here in file mode.
        errorString = error.toString();
        Logger2.exception(error);

        // httpsConnection is null when the failure happened while opening the connection.
        if (httpsConnection != null) {
            httpsConnection.disconnect();
        }
        if (mode == 0) {
            downloadChunk((byte[]) null, 0);
        }

        return false;
    }

    public String getErrorString() {
        return errorString;
    }

    public String errorString;
    public File targetFile;
    public FileOutputStream outputStream;
    /**
     * Fetches the URL as text. After a true result the body is available from getDownloadData.
     */
    public boolean downloadTextInfo(String url) {
        return fetch(1, url, null);
    }

    public String getDownloadData() {

        return downloadData;
    }

    public String downloadData;
}
