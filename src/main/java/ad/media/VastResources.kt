package ad.media

import com.naver.ads.video.vast.raw.StaticResource

interface VastResources {

    val staticResources: List<StaticResource>

    val htmlResources: List<String>

    val iFrameResources: List<String>
}
