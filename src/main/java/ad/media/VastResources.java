package ad.media;

import com.naver.gfpsdk.video.internal.vast.model.StaticResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VastResources {


	@NotNull
	List<StaticResource> getStaticResources();


	@NotNull
	List<String> getHtmlResources();


	@NotNull
	List<String> getIFrameResources();
}
