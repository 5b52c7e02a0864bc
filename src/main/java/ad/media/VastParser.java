/*
 * Two ways to load a VAST source with the given options. parseAsync blocks a worker thread and
 * returns the ResolvedVast or throws VideoAdLoadError. parse reports through a VastListener
 * instead. Instances come from create, which hands off to the shared LoaderFactory.
 */
package ad.media;

import androidx.annotation.WorkerThread;

import com.naver.ads.video.VastRequestSource;
import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.vast.ResolvedVast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VastParser {


	@WorkerThread
	@NotNull
	ResolvedVast parseAsync(
			@NotNull VastRequestSource vastRequestSource,
			@NotNull VastLoadOptions vastLoadOptions
	) throws VideoAdLoadError;


	void parse(
			@NotNull VastRequestSource vastRequestSource,
			@NotNull VastLoadOptions vastLoadOptions,
			@NotNull VastListener listener
	);


	@NotNull
	LoaderFactory Companion = LoaderFactory.INSTANCE;


	@NotNull
	static VastParser create(@Nullable PreOptimizationOptions preOptimizationOptions) {
		// Null options go to the factory unchanged.
		return Companion.create(preOptimizationOptions);
	}
}
