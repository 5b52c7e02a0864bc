/*
 * Callbacks for one VAST load. Implementers must supply onParsedResolvedVast and onFailedToParse.
 * The fetch and raw-parse hooks default to doing nothing, except that onFetched first checks that
 * uri is non-null.
 */
package ad.media;

import android.net.Uri;

import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.vast.ResolvedVast;
import com.naver.ads.video.vast.raw.Extension;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.vast.model.VastResponse;
import ads.vast.model.Wrapper;

import kotlin.jvm.internal.Intrinsics;

public interface VastListener {


	void onParsedResolvedVast(@NotNull ResolvedVast vast);


	void onFailedToParse(@NotNull VideoAdLoadError error,
						 @NotNull List<? extends Extension> incompletedExtensions);


	default void onFetching(@NotNull Uri uri, int depth, @Nullable Wrapper previousWrapper) {
	}


	default void onFetched(@NotNull Uri uri, int statusCode, long timeMillis) {
		// Throws when uri is null, even though this default does nothing else.
		Intrinsics.checkNotNullParameter( uri , "uri");
	}


	default void onParsedRawVast(@NotNull VastResponse rawVast,
								 @Nullable Uri uri,
								 int depth) {
	}

}
