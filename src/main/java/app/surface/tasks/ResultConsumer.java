/*
 * Applies an asynchronous result to the stored target, with the action chosen by kind. The actions
 * are pushing camera rotation to output surface edges, posting work to a RecyclerView, setting a
 * video quality selector, finishing a MediaStore entry, closing a file descriptor, or completing a
 * future with a surface request result. Any kind not listed, such as 1 or 3, completes the future.
 */
package app.surface.tasks;

import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.VideoSpec;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ResultConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo) obj;
                // For each output config and its edge, the rotation is the input's degrees minus
                // the config's, negated when that output mirrors, then brought into 0 to 359. For
                // example, input 90 and config 0 with mirroring give -90, which is stored as 270.
                for (Map.Entry next : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    int degrees = transformationInfo.getRotationDegrees() - ((OutConfig) next.getKey()).getRotationDegrees();
                    if (((OutConfig) next.getKey()).isMirroring()) {
                        degrees = -degrees;
                    }
                    ((SurfaceEdge) next.getValue()).updateTransformation(TransformUtils.within360(degrees), -1);
                }
                return;
            // Posting queues the runnable on the view's message queue, so it runs later on the UI
            // thread rather than inside this callback.
            case 2:
                ((RecyclerView) this.target).post((Runnable) obj);
                return;
            case 4:
                ((VideoSpec.Builder) obj).setQualitySelector((QualitySelector) this.target);
                return;
            // An empty Uri is skipped. For a real one, setting is_pending to 0 clears MediaStore's
            // pending flag so the item becomes visible to other apps.
            case 5:
                Uri uri = (Uri) obj;
                if (!uri.equals(Uri.EMPTY)) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("is_pending", 0);
                    ((MediaStoreOutputOptions) this.target).getContentResolver().update(uri, contentValues, (String) null, (String[]) null);
                    return;
                }
                return;
            case 6:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
                Uri uri2 = (Uri) obj;
                // An IOException from close is only logged, not rethrown, so the recording
                // callback still returns normally.
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    Logger.e("Recorder", "Failed to close dup'd ParcelFileDescriptor", e);
                }
                return;
            default:
                ((CallbackToFutureAdapter.Completer) this.target).set((SurfaceRequest.Result) obj);
        }
    }
}
