package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Close button of the reward video end card. It stays hidden until a state that allows closing is
 * set and the close animation is started.
 */
internal class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var showCloseButton = false
    private var offsetTimeMillis = 0L

    /** Hides the button and forgets the state set by setCloseButtonState. */
    fun resetState() {
        animate().cancel()
        showCloseButton = false
        offsetTimeMillis = 0L
        alpha = 1f
        visibility = GONE
    }

    fun setCloseButtonState(showCloseButton: Boolean, offsetTimeMillis: Long) {
        this.showCloseButton = showCloseButton
        this.offsetTimeMillis = offsetTimeMillis
    }

    /**
     * Shows the button when the state allows it. With animate it fades in after the offset time;
     * clickable says whether it takes clicks once shown.
     */
    fun startCloseAnimation(animate: Boolean, clickable: Boolean) {
        if (!showCloseButton) {
            return
        }
        isClickable = clickable
        visibility = VISIBLE
        if (animate) {
            alpha = 0f
            animate().alpha(1f).setStartDelay(offsetTimeMillis).setDuration(FADE_DURATION_MILLIS).start()
        }
    }

    fun setCloseClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    private var rewardListener: (() -> Unit)? = null
    private var rewarded = false

    fun setRewardListener(listener: (() -> Unit)?) {
        rewardListener = listener
    }

    /**
     * Follows playback of a reward video: when the reward time is reached (the end of the ad when
     * there is none inside it) the reward listener is called once and the button shows at once.
     */
    fun updateProgress(currentTimeMillis: Long, durationMillis: Long, rewardGrantMillis: Long, hasCompanion: Boolean) {
        val rewardAt = if (rewardGrantMillis in 1 until durationMillis) rewardGrantMillis else durationMillis
        if (!rewarded && currentTimeMillis >= rewardAt) {
            rewarded = true
            rewardListener?.invoke()
            startCloseAnimation(false, true)
        }
    }

    private companion object {
        const val FADE_DURATION_MILLIS = 200L
    }
}
