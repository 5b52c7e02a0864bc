package app.callbacks;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.inmobi.media.zg_2;
import com.vungle.ads.internal.util.BlackScreenDetector;

import kotlin.jvm.functions.Function1;

import app.telrivio.VallaVikViewModel;

/**
 * Sends a PixelCopy result to one of two receivers. Kind 0 needs a Function1 target and a Bitmap
 * argument; any other kind needs a VallaVikViewModel and a zg_2.
 */
public final class PixelCopyDispatcher implements PixelCopy.OnPixelCopyFinishedListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PixelCopyDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // kind selects which receiver gets the copy result
        switch (kind) {
            case 0:
                BlackScreenDetector.a((Function1) target, (Bitmap) argument, copyResult);
                break;
            // Every kind except 0 lands here, so its casts fail if the fields were built for kind
            // 0.
            default:
                zg_2.a((VallaVikViewModel) target, (zg_2) argument, copyResult);
                break;
        }
    }
}
