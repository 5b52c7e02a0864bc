/*
 * Draws the control layer over a rewarded video ad: a mute toggle, a close and reward button, a
 * time bar, a call-to-action button and an ad-choices icon, all inflated from one layout.
 * initialize must run first. It wires the click listeners, reads the reward and close-button
 * settings from the request's extra bundle, and works out the close countdown from the first
 * linear creative. Progress updates then drive the close button and, near the end of the ad, start
 * a fade that hides the controls. User actions leave the overlay as close, reward, companion, mute
 * and unmute events passed to dispatchEvent.
 */
package ad.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton
import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoTimeBar
import kotlin.math.ceil
import app.video.ads.PlayerState
import app.video.ads.VideoAdsRenderingOptions
import app.video.ads.VideoProgressUpdate
import ads.video.AdViewGroupBase
import player.AdCloseEvent as CloseEvent
import player.CompanionEvent
import player.MuteEvent
import ads.video.PlayerFactory
import player.RewardEvent
import player.UnmuteEvent
import ads.video.VastEventProviderBase
import com.dorvira.alyac.R
import app.common.util.ClickHandler
import com.naver.gfpsdk.internal.util.DeviceUtils as DensityUtils
import ads.video.AdMarker
import java.util.concurrent.TimeUnit
import app.common.util.ViewMeasurer

class RewardVideoOverlay(context: Context) : AdViewGroupBase(context) {
    /**
     * Both descriptions are read once here. onMuteButtonClick swaps them onto the mute button
     * after each toggle.
     */
    private val unmuteDescription: String = resources.getString(R.string.gfp__ad__reward_video_unmute_button_desc)
    private val muteDescription: String = resources.getString(R.string.gfp__ad__reward_video_mute_button_desc)

    /**
     * Reward point in milliseconds, taken from the extra key "reward_grant". A value of 0 means
     * the time bar gets no reward marker and the close countdown falls back to the full ad
     * duration.
     */
    @VisibleForTesting
    var rewardGrantMillis: Long = 0

    /**
     * Stays true when the request has no extra bundle. If the bundle exists but lacks the key,
     * Bundle.getBoolean yields false.
     */
    @VisibleForTesting
    var showCloseButton: Boolean = true

    /**
     * Set when a fade starts. internalUpdate only starts a fade while this is still null.
     */
    @VisibleForTesting
    var animatorSet: AnimatorSet? = null
    private val interpolator = AccelerateInterpolator(1.3f)
    /**
     * Besides being the fade length, this is the lead time before the end of the ad at which the
     * progress-driven fade begins.
     */
    private val animationDurationMillis = 500L

    /**
     * Set in initialize. It decides whether a close click fades to the companion or closes at
     * once, and whether the dimmed layer fades in.
     */
    private var hasCompanion: Boolean = false

    /**
     * Width cap for the CTA button, applied in onMeasure only when the screen is at least
     * ctaSmallestScreenWidth wide.
     */
    private val ctaMaxWidth = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_max_width)
    private val ctaSmallestScreenWidth = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_smallest_screen_width)

    /**
     * Property initializers run in declaration order, so the findViewById lookups below run after
     * this inflation and find the inflated views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_overlay, this)
    }

    private val muteButton: ImageButton = findViewById(R.id.gfp__ad__reward_video_mute_control_button)
    private val closeButton: RewardVideoCloseButton = findViewById(R.id.gfp__ad__reward_video_close_button)
    private val timeBar: RewardVideoTimeBar = findViewById(R.id.gfp__ad__reward_video_time_bar)
    private val ctaButton: FrameLayout = findViewById(R.id.gfp__ad__reward_video_cta_button)

    @VisibleForTesting
    val adChoicesView: GfpAdChoicesView = findViewById(R.id.gfp__ad__reward_video_privacy_icon)
    private val dimmedLayer: ImageView = findViewById(R.id.gfp__ad__reward_video_dimmed_layer)

    /**
     * Progress with zero or negative duration is ignored. For example, with a duration of 30000 ms
     * the fade starts once the current time reaches 29500 ms.
     */
    override fun internalUpdate(state: PlayerState, adProgress: VideoProgressUpdate) {
        if (0 < adProgress.durationTimeMillis) {
            closeButton.updateProgress(
                adProgress.currentTimeMillis,
                adProgress.durationTimeMillis,
                rewardGrantMillis,
                hasCompanion
            )
            // Start fading out the controls once the remaining time is within the fade duration.
            if (animatorSet == null && (adProgress.currentTimeMillis + animationDurationMillis) >= adProgress.durationTimeMillis) {
                startFadeAnimation()
            }
        }
    }

    /**
     * Margins are re-read from resources so that configuration-specific values take effect. Only
     * the left margins of the CTA and mute buttons and the right margin of the close button
     * change. If any layout params are not MarginLayoutParams, the cast fails inside runCatching
     * and requestLayout is skipped.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        runCatching {
            (ctaButton.layoutParams as MarginLayoutParams).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_cta_button_left_margin),
                    topMargin,
                    rightMargin,
                    bottomMargin
                )
            }
            (muteButton.layoutParams as MarginLayoutParams).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin),
                    topMargin,
                    rightMargin,
                    bottomMargin
                )
            }
            (closeButton.layoutParams as MarginLayoutParams).apply {
                setMargins(
                    leftMargin,
                    topMargin,
                    context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_button_common_horizontal_margin),
                    bottomMargin
                )
            }
        }.onSuccess {
            requestLayout()
        }
    }

    /**
     * In any state other than STATE_NONE the overlay never intercepts, so touches reach the child
     * buttons.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (adState != PlayerState.STATE_NONE) {
            false
        } else super.onInterceptTouchEvent(event)
    }

    /**
     * If the width of the screen is large enough, CTA button has a maximum width value.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call measures the children first, so ctaButton.measuredHeight is valid here.
        // The CTA is then re-measured with only its width replaced. A null screen width leaves the
        // measurement unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        DensityUtils.getScreenWidthInPixels(context)?.let {
            if (ctaSmallestScreenWidth <= it) {
                ViewMeasurer.measureExactly(ctaButton, ctaMaxWidth, ctaButton.measuredHeight)
            }
        }
    }

    @VisibleForTesting
    fun hasCompanionCreative(resolvedAd: ResolvedAd): Boolean {
        // True as soon as any creative is a ResolvedCompanion.
        val companions = resolvedAd.creatives.filterIsInstance<ResolvedCompanion>()
        return companions.any()
    }

    override fun initialize(adData: AdMarker, adsRequest: VideoAdsRequest, adsRenderingOptions: VideoAdsRenderingOptions) {
        // This cast throws if the marker is not a ResolvedAd.
        val trackingProvider = adData as ResolvedAd
        // Selected means muted, so an ad that starts muted shows the selected state.
        muteButton.isSelected = adsRequest.adWillPlayMuted
        muteButton.setOnClickListener { clickView -> onMuteButtonClick(muteButton, this, clickView) }

        hasCompanion = hasCompanionCreative(trackingProvider)
        // With a companion, closing first fades the controls and dispatches CompanionEvent once
        // the fade ends. Without one, the close event is dispatched immediately.
        closeButton.setCloseClickListener {
            if (hasCompanion) {
                startFadeAnimation(CompanionEvent.INSTANCE)
            } else {
                dispatchEvent(CloseEvent.INSTANCE)
            }
        }
        closeButton.setRewardListener {
            dispatchEvent(RewardEvent.INSTANCE)
        }
        // The CTA dispatches the same close event as the close button.
        ctaButton.setOnClickListener {
            dispatchEvent(CloseEvent.INSTANCE)
        }

        rewardGrantMillis = adsRequest.extra?.getLong("reward_grant") ?: 0L
        showCloseButton = adsRequest.extra?.getBoolean("show_close_button") ?: true

        val duration = getFirstLinearDuration(trackingProvider) ?: 0L
        // The reward time replaces the duration only when it lies strictly between 0 and the
        // duration, and the result is rounded up to whole seconds. Example: duration 30000 and
        // reward 14200 give 14200, which becomes 15000. A reward of 0 or 30000 gives 30000.
        val closeCountdown = if (rewardGrantMillis in 1 until duration) rewardGrantMillis else duration
        closeButton.setCloseButtonState(
            showCloseButton,
            TimeUnit.SECONDS.toMillis(ceil(closeCountdown / 1000.0).toLong())
        )

        // The time bar gets a reward marker only for a positive grant time.
        if (0 < rewardGrantMillis) {
            timeBar.setRewardGrant(rewardGrantMillis)
        }

        // An exception from resolveAdChoicesText propagates out of initialize, after all listeners
        // are already set.
        showAdChoices(trackingProvider, adsRequest.extra, adsRenderingOptions.clickHandler)
    }

    /**
     * Returns the duration of the first linear creative, or null when there is none. initialize
     * treats null as 0.
     */
    fun getFirstLinearDuration(ad: ResolvedAd): Long? = ad.creatives.filterIsInstance<ResolvedLinear>().map { it.duration }.firstOrNull()

    /**
     * Fades out the controls and, when there is no companion, fades in the dimmed layer.
     * [endEvent] is dispatched when the controls have faded out.
     */
    @VisibleForTesting
    fun startFadeAnimation(endEvent: VastEventProviderBase? = null) {
        // Both animators are collected here so that they run together in one AnimatorSet.
        val animationList = mutableListOf<Animator>()
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val alpha = animatedValue as Float
                muteButton.alpha = alpha
                timeBar.alpha = alpha
                ctaButton.alpha = alpha
                adChoicesView.alpha = alpha
            }
            duration = animationDurationMillis
            interpolator = this@RewardVideoOverlay.interpolator
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // endEvent is dispatched before the final alphas are pinned to 0. The close button
                // is hidden only when there is a companion; otherwise its alpha is left as it was.
                override fun onAnimationEnd(animation: Animator) {
                    endEvent?.let { dispatchEvent(it) }
                    muteButton.alpha = 0f
                    timeBar.alpha = 0f
                    ctaButton.alpha = 0f
                    adChoicesView.alpha = 0f
                    if (hasCompanion) {
                        closeButton.alpha = 0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animationList.add(this)
        }
        // The dimmed layer reaches half opacity over 300 ms. The animated value 0 to 1 is halved,
        // so 0.6 becomes 0.3, and the end listener pins it at 0.5.
        if (hasCompanion.not()) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    dimmedLayer.alpha = (animatedValue as Float) / 2
                }
                duration = 300
                interpolator = this@RewardVideoOverlay.interpolator
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        dimmedLayer.alpha = 0.5f
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animationList.add(this)
            }
        }

        // animatorSet is assigned before start, so internalUpdate sees it as non-null for the
        // whole fade. A second call replaces the reference without cancelling the earlier set.
        AnimatorSet().also {
            it.playTogether(animationList.toList())
            animatorSet = it
            it.start()
        }
    }

    /**
     * A click hands the resolved text, either a URL or privacy text, to clickHandler. The icon is
     * hidden when nothing resolves.
     */
    @VisibleForTesting
    fun showAdChoices(resolvedAd: ResolvedAd, extra: Bundle?, clickHandler: ClickHandler) {
        resolveAdChoicesText(resolvedAd, extra)?.let { text ->
            adChoicesView.setOnClickListener {
                clickHandler.handleClick(context, text)
            }
            adChoicesView.isVisible = true
        } ?: run {
            adChoicesView.isVisible = false
        }
    }

    @VisibleForTesting
    fun resolveAdChoicesText(resolvedAd: ResolvedAd, extra: Bundle?): String? {
        val adChoicesUrl = resolveAdChoicesUrl(resolvedAd)
        // Priority order: the AdChoices icon URL, then "privacy_from_wf", then a throw if
        // "privacy_is_needed" equals 1, else null. For example, an empty URL with privacy text "x"
        // returns "x".
        val privacyText = extra?.getString("privacy_from_wf")
        val privacyIsNeeded = extra?.getInt("privacy_is_needed")?.let { it == 1 } ?: false

        return when {
            !adChoicesUrl.isNullOrEmpty() -> adChoicesUrl
            !privacyText.isNullOrEmpty() -> privacyText
            privacyIsNeeded -> throw RuntimeException("AdChoice is needed but it was empty.")
            else -> null
        }
    }

    @VisibleForTesting
    fun resolveAdChoicesUrl(resolvedAd: ResolvedAd): String? {
        // Only the first linear creative counts. If it has no icon whose program is "AdChoices",
        // the result is null even when a later linear creative has one.
        return resolvedAd.creatives.filterIsInstance<ResolvedLinear>()
            .map { linear -> linear.icons.find { icon -> icon.program == "AdChoices" }?.clickThroughUrlTemplate }
            .firstOrNull()
    }

    companion object {
        /** Toggles mute: selected means muted; the button's description names the next action. */
        @JvmStatic
        fun onMuteButtonClick(muteButton: ImageButton, overlay: RewardVideoOverlay, clickView: View) {
            // The state is read before flipping. An unselected view becomes selected, dispatches
            // MuteEvent and gets the unmute description. Selection is read from clickView while
            // the description is set on muteButton; initialize passes the same button for both.
            val currentSelected = clickView.isSelected
            clickView.isSelected = !clickView.isSelected
            muteButton.contentDescription =
                if (!currentSelected) {
                    overlay.dispatchEvent(MuteEvent.INSTANCE)
                    overlay.unmuteDescription
                } else {
                    overlay.dispatchEvent(UnmuteEvent.INSTANCE)
                    overlay.muteDescription
                }
        }
    }

    /**
     * create and createBase both return a new overlay for the given context.
     */
    class Factory : PlayerFactory {
        override fun create(context: Context): AdViewGroupBase {
            return RewardVideoOverlay(context)
        }

        override fun createBase(context: Context): AdViewGroupBase {
            return RewardVideoOverlay(context)
        }
    }
}
