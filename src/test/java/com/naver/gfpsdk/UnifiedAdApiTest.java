package com.naver.gfpsdk;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.mediation2.AdParam;
import ads.mediation2.GfpNativeAd;
import ads.mediation2.UnifiedAdApiWrapper;
import ads.mediation2.UnifiedAdMediator;

import static org.junit.Assert.assertEquals;

/** GFP unified ad loads: a native ad that the mediator loads reaches the listener given to the loader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedAdApiTest {
    @Test
    public void loadedNativeAdReachesTheNativeListener() {
        Context context = RuntimeEnvironment.getApplication();
        AdParam adParam = new AdParam.AdParamBuilder().setAdUnitId("unit").build();
        List<GfpNativeAd> loaded = new ArrayList<>();
        UnifiedAdApiWrapper loader = (UnifiedAdApiWrapper) new UnifiedAdApiWrapper.UnifiedAdBuilder(context, adParam)
                .withNativeAd(loaded::add).build();
        UnifiedAdMediator mediator = new UnifiedAdMediator(context, adParam, loader.unifiedAdApi);

        mediator.onSuccessToLoad(mediator.nativeProcessor);

        assertEquals(1, loaded.size());
        assertEquals(mediator.nativeProcessor, loaded.get(0));
    }
}
