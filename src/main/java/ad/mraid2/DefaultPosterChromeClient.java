/*
 * Gives WebView a new transparent 10×10 bitmap as the poster shown for video that isn't playing.
 */
package ad.mraid2;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

public final class DefaultPosterChromeClient extends WebChromeClient {
    @Override
    public final Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }
}
