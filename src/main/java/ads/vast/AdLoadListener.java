package ads.vast;

import com.naver.ads.video.VideoAdLoadError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives the outcome of one ad request through start, end, success and error callbacks.
 */
public interface AdLoadListener {
   /**
    * The ad may be null here, while the error is always non-null.
    */
   void onError2(@Nullable com.naver.ads.internal.video.b0_2.b_2 ad, @NotNull VideoAdLoadError error);

   void onRequestEnd();

   void onRequestStart();

   void onSuccess(@NotNull com.naver.ads.internal.video.b0_2.c_2<?> ad);
}
