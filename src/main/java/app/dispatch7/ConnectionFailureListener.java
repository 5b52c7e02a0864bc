/*
 * A stateless GoogleApiClient connection-failure listener that passes each ConnectionResult it
 * receives straight to ub_2.a and does nothing else.
 */
package app.dispatch7;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.ub_2;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
    public ConnectionFailureListener() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ub_2.a(result);
    }
}
