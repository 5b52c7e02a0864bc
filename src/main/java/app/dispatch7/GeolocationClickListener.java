/*
 * Turns a dialog button press into a call on Th, passing along a WebView geolocation permission
 * callback and an origin string. The constructor stores both values and a kind code, and onClick
 * uses that kind to choose the Th method.
 */
package app.dispatch7;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Th;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final int kind;
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String str, int i) {
        this.kind = i;
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 goes to Th.a, and any other value, negatives included, falls to Th.b.
        switch (this.kind) {
            case 0:
                Th.a(this.callback, this.origin, dialogInterface, i);
                return;
            default:
                Th.b(this.callback, this.origin, dialogInterface, i);
                return;
        }
    }
}
