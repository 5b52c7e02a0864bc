// Stand-in for the vendor shared SDK's snap-photo camera screen (com.bd.android.shared.sphoto); no camera device to take the photo with.
package com.bd.android.shared.sphoto;

import android.app.Activity;
import android.os.Bundle;

/** Opened after repeated failed unlocks to take a photo; with no camera here it closes at once. */
public class CameraXPreview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
