/*
 * Exposes a video ad load error together with its error URL templates and extensions, all three
 * declared non-null.
 */
package ads.vast;

import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.vast.raw.Extension;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AdLoadErrorHolder {
    @NotNull
    VideoAdLoadError getError();
    @NotNull
    List<String> getErrorUrlTemplates();
    @NotNull
    List<Extension> getExtensions();
}
