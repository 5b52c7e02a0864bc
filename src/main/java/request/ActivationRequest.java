package request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import ad.omsdk.ActivationCallback;

/**
 * The OM SDK activation request that HttpRequestTask runs. The address is read from the
 * "ad.omsdk.activation.url" setting; without one the task reports a missing URL (code 2).
 */
public final class ActivationRequest {
    public final Context context;
    public final Message message;
    public ActivationCallback callback;
    public String method = "GET";
    public String url = System.getProperty("ad.omsdk.activation.url");
    public Object response;

    public ActivationRequest(Context context, Message message) {
        this.context = context;
        this.message = message;
    }

    public URL getUrl() {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Keeps the body as the response (code 1 only) and hands the code to the callback on the
     * handler's thread.
     */
    public void handleResponse(Context context, InputStream inputStream, Handler handler, boolean reportEnabled, final int resultCode) {
        if (inputStream != null) {
            try {
                response = readBody(inputStream);
            } catch (IOException e) {
                response = null;
            }
        }
        final ActivationCallback target = callback;
        if (target == null) {
            return;
        }
        if (handler != null) {
            handler.post(() -> target.onResult(resultCode, ActivationRequest.this));
        } else {
            target.onResult(resultCode, this);
        }
    }

    private static String readBody(InputStream inputStream) throws IOException {
        InputStream in = new BufferedInputStream(inputStream);
        in.mark(2);
        int first = in.read();
        int second = in.read();
        in.reset();
        // The request asks for gzip, so a gzip body is unpacked here.
        if (first == 0x1f && second == 0x8b) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
