package ads.vast;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import ad.media.ResolvedAdMediaInfo;
import ads.video.AdPlayer;
import ads.video.VideoAdDisplayContainer;
import ads.video.VideoAdPlaybackListener;
import app.video.ads.VideoProgressUpdate;
import com.naver.ads.video.VastRequestSource;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedAdPodInfo;
import com.naver.ads.video.vast.ResolvedVast;

import static org.junit.Assert.assertNull;

/** VAST video ads outside a content stream: an ad that fails to load gives way to the ads after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPlaybackControllerTest {
    private static final String NON_LINEAR_AD = "<Ad><InLine><AdSystem>s</AdSystem><AdTitle>t</AdTitle>"
            + "<Creatives><Creative><NonLinearAds><NonLinear width=\"320\" height=\"50\">"
            + "<StaticResource creativeType=\"image/png\"><![CDATA[https://example.com/a.png]]></StaticResource>"
            + "</NonLinear></NonLinearAds></Creative></Creatives></InLine></Ad>";

    /** A non-linear ad can't show outside a stream; the tick that loads it moves on and leaves no ad current. */
    @Test
    public void failedAdDoesNotStayCurrent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VastRequestSource source = new VastRequestSource.XmlSource(
                "<VAST version=\"4.0\">" + NON_LINEAR_AD + NON_LINEAR_AD + "</VAST>");
        VideoAdsRequest request = new VideoAdsRequest.Builder(source).inStreamAd(false).allowMultipleAds(true).build();
        // The loader refuses the main thread.
        ResolvedVast vast = Executors.newSingleThreadExecutor()
                .submit(() -> new VastLoader(0L, null).parseAsync(source, request)).get();
        AdQueueRequest scheduler = new AdQueueRequest(request, vast.getResolvedAds());
        AdPlaybackController controller = new AdPlaybackController(context, scheduler, request,
                new VideoAdDisplayContainer(new FrameLayout(context), new IdlePlayer(), null));
        scheduler.setFetchListener(controller);
        scheduler.renderAds();

        controller.updateProgress();

        assertNull(controller.getCurrentAd());
    }

    private static final class IdlePlayer implements AdPlayer {
        @Override public void playAd(ResolvedAdMediaInfo media) {}
        @Override public void stopAd(ResolvedAdMediaInfo media) {}
        @Override public void pauseAd(ResolvedAdMediaInfo media) {}
        @Override public VideoProgressUpdate getAdProgress() { return VideoProgressUpdate.NOT_READY; }
        @Override public int getVolume() { return 0; }
        @Override public void loadAd(ResolvedAdMediaInfo media, ResolvedAdPodInfo podInfo) {}
        @Override public void release() {}
        @Override public void setMuted(boolean isMuted) {}
        @Override public void addListener(VideoAdPlaybackListener listener) {}
        @Override public void removeListener(VideoAdPlaybackListener listener) {}
    }
}
