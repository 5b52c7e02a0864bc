/*
 * Tears down one input surface of a DefaultSurfaceProcessor once its SurfaceRequest reports a
 * result. It stops transformation updates, releases the SurfaceTexture and Surface, then updates
 * the processor's count.
 */
package app.surface.tasks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceProcessorCleanup implements Consumer {

    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;

    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceProcessorCleanup(DefaultSurfaceProcessor processor, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
        DefaultSurfaceProcessor processor = this.processor;
        // This is cleared first so no further rotation updates arrive for a texture about to be
        // freed.
        this.request.clearTransformationInfoListener();
        SurfaceTexture texture = this.texture;
        // The frame listener is detached before release so no frame callback reaches a released
        // texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        this.surface.release();
        // One input surface fewer; let the processor check whether it can release itself.
        processor.i--;
        processor.a();
    }
}
