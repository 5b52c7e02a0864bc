package resource

import com.naver.gfpsdk.video.internal.vast.model.StaticResource

/** The creative resources a VAST element carries: static images, iframe URLs and HTML snippets. */
interface ResourceContainer {
    val staticResources: List<StaticResource>
    val iFrameResources: List<String>
    val htmlResources: List<String>
}
