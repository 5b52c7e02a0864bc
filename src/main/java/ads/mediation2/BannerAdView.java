/*
 * Final banner view over the library's banner view: constructors pass context, parameters and an
 * optional mediator straight up, touches go to a touch-detection utility before normal dispatch,
 * and mutable parameters come from current banner options.
 */
package ads.mediation2;

import android.content.Context;
import android.view.MotionEvent;

import com.naver.gfpsdk.GfpBannerAdOptions;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;

import ad.adapter.BannerAdMutableParam;

public final class BannerAdView extends com.naver.gfpsdk.GfpBannerAdView {
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BannerAdView(@NotNull final Context context, @NotNull final AdParam adParam,
        @NotNull final UnifiedAdMediator adMediator) {
        super(context, adParam, adMediator);
    }

    public BannerAdView(@NotNull final Context context, @NotNull final AdParam adParam) {
        super(context, adParam);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs ahead of the super call, so the utility sees every event whether or not the view
        // handles it.
        DetectTouchUtils.viewOnTouch("com.naver", this, event);
        return super.dispatchTouchEvent(event);
    }

    @NotNull
    @Override
    public BannerAdMutableParam getMutableParam() {
        GfpBannerAdOptions bannerAdOptions = this.getBannerAdOptions();
        // A new object on each call, built from the options as they are now.
        return new BannerAdMutableParam(bannerAdOptions, null);
    }
}
