/*
 * Media of a linear creative: an optional mezzanine and interactive creative file, plus non-null
 * lists of closed-caption files and media files that callers can iterate without a null check.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.ClosedCaptionFile;
import com.naver.ads.video.vast.raw.InteractiveCreativeFile;
import com.naver.ads.video.vast.raw.MediaFile;
import com.naver.ads.video.vast.raw.Mezzanine;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaFiles {
    @Nullable Mezzanine getMezzanine();

    @Nullable InteractiveCreativeFile getInteractiveCreativeFile();

    @NotNull List<? extends ClosedCaptionFile> getClosedCaptionFiles();

    @NotNull List<? extends MediaFile> getMediaFile();
}
