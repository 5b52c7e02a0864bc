// Stand-in for the client of the GCM-era push registration server, which is shut down: a send builds the request and then fails as unreachable.
package com.dorvira.vvave.gcm;

import java.io.IOException;

import org.json.JSONException;

public class VVaveClient {
	public static void send(VVaveOptionRequest request) throws JSONException, IOException {
		request.toJson();
		throw new IOException("push registration server unreachable");
	}
}
