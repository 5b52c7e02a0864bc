package app.dispatch;

import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.view.CameraController;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.p2;
import com.applovin.impl.sdk.j;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.inmobi.media.Ca;
import com.inmobi.media.e2;

import app.common.CollectionUtils;
import app.databinding.FragmentPageImageComparisonDetailBinding;
import app.text.StringFormatter;
import app.ui.imagecompare.ImageComparisonDetailFragment;

/**
 * Runs one of several callbacks, chosen by {@code action}, on {@code target} with an int {@code value}.
 */
public final class IntCallbackDispatcher implements Runnable {
    public final int action;
    public final Object target;
    public final int value;

    /**
     * Argument order is target, value, action, unlike CallbackDispatcher.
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
                // The on-disk callback takes precedence. With neither callback set, the progress
                // is dropped.
                if (takePictureRequest.getOnDiskCallback() != null) {
                    takePictureRequest.getOnDiskCallback().onCaptureProcessProgressed(progress);
                    return;
                } else if (takePictureRequest.getInMemoryCallback() != null) {
                    takePictureRequest.getInMemoryCallback().onCaptureProcessProgressed(progress);
                    return;
                } else {
                    return;
                }
            case 1:
                AudioFocusManager audioFocusManager = ((AudioFocusManager.a_2) this.target).this$0;
                audioFocusManager.getClass();
                int focusChange = this.value;
                boolean isSpeechContent = true;
                // -3 and -2 are transient focus losses, -1 is a permanent loss and 1 is a gain.
                // Other values only log a warning.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange == -1) {
                        AudioFocusManager.PlayerControl playerControl = audioFocusManager.c;
                        if (playerControl != null) {
                            playerControl.executePlayerCommand(-1);
                        }
                        audioFocusManager.a();
                        return;
                    } else if (focusChange != 1) {
                        CollectionUtils.logWarning(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    } else {
                        audioFocusManager.b(1);
                        AudioFocusManager.PlayerControl playerControl2 = audioFocusManager.c;
                        if (playerControl2 != null) {
                            playerControl2.executePlayerCommand(1);
                            return;
                        }
                        return;
                    }
                } else if (focusChange != -2) {
                    // On -3, attributes that are absent or whose contentType is not 1 get b(3)
                    // with no player command. contentType 1 falls through to the same path as -2.
                    AudioAttributes audioAttributes = audioFocusManager.d;
                    if (audioAttributes == null || audioAttributes.contentType != 1) {
                        isSpeechContent = false;
                    }
                    if (!isSpeechContent) {
                        audioFocusManager.b(3);
                        return;
                    }
                }
                // Both transient paths send command 0 before b(2). On gain, b(1) comes before
                // command 1.
                AudioFocusManager.PlayerControl playerControl3 = audioFocusManager.c;
                if (playerControl3 != null) {
                    playerControl3.executePlayerCommand(0);
                }
                audioFocusManager.b(2);
                return;
            case 2:
                p2.c((p2) this.target, this.value);
                return;
            case 3:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) this.target, this.value);
                return;
            case 4:
                j.b((j.a_2) this.target, this.value);
                return;
            case 5:
                ((CameraCaptureCallback) this.target).onCaptureCancelled(this.value);
                return;
            case 6:
                MaxAdPlacer.a((MaxAdPlacer) this.target, this.value);
                return;
            case 7:
                BufferedAudioStream bufferedAudioStream = (BufferedAudioStream) this.target;
                int oldSize = bufferedAudioStream.l;
                int newSize = this.value;
                // The check uses the requested size before rounding. So with l at 1024, a request
                // of 1027 still passes, rounds back to 1024 and logs.
                if (oldSize != newSize) {
                    int frameSize = bufferedAudioStream.h;
                    // Round the requested size down to a whole number of frames.
                    bufferedAudioStream.l = (newSize / frameSize) * frameSize;
                    Logger.d("BufferedAudioStream", StringFormatter.newBuilder(oldSize, "Update buffer size from ", " to ").append(bufferedAudioStream.l).toString());
                    return;
                }
                return;
            case 8:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            case 9:
                ImageComparisonDetailFragment imageComparisonDetailFragment = (ImageComparisonDetailFragment) this.target;
                // min clamps value to the last index of the current group: size 3 and value 5 give
                // 2. The pager still receives value unchanged; only the two calls below use min.
                // An empty group gives -1.
                int min = Math.min(imageComparisonDetailFragment.getViewModel().getCurrentGroup().getValue().size() - 1, this.value);
                ((FragmentPageImageComparisonDetailBinding) imageComparisonDetailFragment.getBinding()).viewPagerDetail.setCurrentItem(this.value, false);
                imageComparisonDetailFragment.formatFileSize(min);
                imageComparisonDetailFragment.updateTitleCount(min);
                return;
            case 10:
                ((CameraController) this.target).b = this.value;
                return;
            case 11:
                Ca.a((Ca) this.target, this.value);
                return;
            default:
                e2.a((e2) this.target, this.value);
                return;
        }
    }
}
