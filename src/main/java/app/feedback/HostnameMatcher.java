/*
 * Accepts a TLS host only when the requested name equals the session's peer host and the
 * platform's default verifier also accepts it.
 */
package app.feedback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HostnameMatcher implements HostnameVerifier {

	@Override 
	public boolean verify(final String hostname, final SSLSession session) {
		return hostname.equals(session.getPeerHost())
				&& HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
