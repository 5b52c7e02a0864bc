/*
 * Packs two untyped objects and a type into one Runnable so several unrelated deferred calls share
 * a class: task continuations and completion callbacks, CameraX surface and image callbacks,
 * closing image readers, and firing a Firebase event handler. Each case casts first and second to
 * the types it expects, so a wrong pairing fails with ClassCastException only when run, not at
 * construction. The caller must match the objects to the type.
 */
package app.dispatch7;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ImageReaderProxy;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import deferred.impl.CompleteCallback;
import deferred.impl.ContinueWithCallback;




import app.tasks3.Task2;

import java.util.Map;


public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(int n, Object object, Object object2) {
        this.type = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Covers every type but 15, 20, 21, 23 and 28.
            default: {
                // Any type without its own case lands here, so first must be a Task2 and second a
                // ContinueWithCallback.
                ContinueWithCallback.runContinuation((Task2)this.first, (ContinueWithCallback)this.second);
                return;
            }
            case 28: {
                // Type 28 swaps the order: the callback comes first and the task second.
                CompleteCallback.dispatchComplete((CompleteCallback)this.first, (Task2)this.second);
                return;
            }
            case 23: {
                // The SurfaceProvider in first receives the SurfaceRequest in second.
                Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                ((Preview.SurfaceProvider)this.first).onSurfaceRequested((SurfaceRequest)this.second);
                return;
            }
            case 21: {
                MetadataImageReader metadataImageReader = (MetadataImageReader)this.first;
                ((ImageReaderProxy.OnImageAvailableListener)this.second).onImageAvailable(metadataImageReader);
                return;
            }
            case 20: {
                int n = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
                ((SafeCloseImageReaderProxy)this.first).safeClose();
                if (((SafeCloseImageReaderProxy)this.second) != null) {
                    ((SafeCloseImageReaderProxy)this.second).safeClose();
                }
                return;
            }
            case 15: {
                ((EventHandler)((Map.Entry)this.first).getKey()).handle((Event)this.second);
                return;
            }
        }
    }
}
