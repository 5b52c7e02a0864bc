/*
 * Accepts a host name only when it equals the TLS session's peer host and the platform's default
 * HTTPS host name verifier also accepts it.
 */
package app.update2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PeerHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        return hostname.equals(sslSession.getPeerHost())
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
