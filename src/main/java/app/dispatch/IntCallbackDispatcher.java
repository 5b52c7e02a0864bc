/*
 * Runs one callback chosen by an action code, like the object-argument dispatcher but with an int
 * payload. The cases report CameraX capture progress, a capture cancellation, a font retrieval
 * failure, and moving the image comparison pager to a page along with its size and title. Any
 * other code throws IllegalArgumentException.
 */
package app.dispatch;

import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.core.content.res.ResourcesCompat;

import app.databinding.FragmentPageImageComparisonDetailBinding;
import app.ui.imagecompare.ImageComparisonDetailFragment;

/**
 * Runs one of several callbacks, chosen by {@code action}, on {@code target} with an int {@code value}.
 */
public final class IntCallbackDispatcher implements Runnable {
    public final int action;
    public final Object target;
    public final int value;

    /**
     * The parameter order (target, value, action) differs from the field order, so callers must
     * pass the action last.
     */
    public IntCallbackDispatcher(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TakePictureRequest takePictureRequest = (TakePictureRequest) this.target;
                int progress = this.value;
                // Progress goes to the on-disk callback when one is set, and otherwise to the
                // in-memory one. When neither is set, the progress value is ignored.
                if (takePictureRequest.getOnDiskCallback() != null) {
                    takePictureRequest.getOnDiskCallback().onCaptureProcessProgressed(progress);
                    return;
                } else if (takePictureRequest.getInMemoryCallback() != null) {
                    takePictureRequest.getInMemoryCallback().onCaptureProcessProgressed(progress);
                    return;
                } else {
                    return;
                }
            case 5:
                ((CameraCaptureCallback) this.target).onCaptureCancelled(this.value);
                return;
            case 8:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            case 9:
                ImageComparisonDetailFragment imageComparisonDetailFragment = (ImageComparisonDetailFragment) this.target;
                // The index used for the file size and the title count is clamped to the current
                // group's last position. For example, a group of 3 with value 5 gives min(2, 5) =
                // 2, and an empty group gives -1.
                int min = Math.min(imageComparisonDetailFragment.getViewModel().getCurrentGroup().getValue().size() - 1, this.value);
                imageComparisonDetailFragment.getBinding().viewPagerDetail.setCurrentItem(this.value, false);
                imageComparisonDetailFragment.getFileSize(min);
                imageComparisonDetailFragment.getTitleCount(min);
                return;
            default:
                throw new IllegalArgumentException("No callback of action " + action);
        }
    }
}
