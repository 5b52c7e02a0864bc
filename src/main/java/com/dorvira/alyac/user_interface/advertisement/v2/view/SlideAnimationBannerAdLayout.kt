/*
 * Extends BannerAdLayout with slide-out and slide-in animations that also pause or resume the
 * banner. animateDown and animateUp record the direction in animationState, cancel any running
 * animator and start a new one. Scroll-driven calls reuse two lazily built animators, while other
 * calls build a fresh one each time. The state check makes repeated calls in the same direction do
 * nothing, and neither method runs while isHiddenByDensity() is true.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import app.animation.SlideInFactory
import app.animation.SlideOutFactory
import app.core.SpeedLimits
import com.dorvira.alyac.advertisement.v2.view.BannerAdLayout

class SlideAnimationBannerAdLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BannerAdLayout(context, attrs, defStyleAttr) {

    sealed class AnimationState

    // Animators reused while the banner follows a scroll
    private val asSlideDownAnimator by lazy { SlideOutFactory(this, true).get(context, SpeedLimits.fast()) }
    private val asSlideUpAnimator by lazy { SlideInFactory(this, true).get(context, SpeedLimits.fast()) }

    private var currentAnimator: Animator? = null
    private var animationState: AnimationState = IdleState

    fun animateDown(forScroll: Boolean) {
        // The starting state is IdleState, so the first call in either direction passes this
        // check.
        if (isHiddenByDensity().not() && animationState != SlideDownState) {
            animationState = SlideDownState
            pause()

            // Cancelling first keeps a slide-in and a slide-out from running on the view at the
            // same time.
            currentAnimator?.cancel()
            currentAnimator = when {
                forScroll -> asSlideDownAnimator
                else -> SlideOutFactory(this, false).get(context, SpeedLimits.fast())
            }
            currentAnimator?.start()
        }
    }

    fun animateUp(forScroll: Boolean) {
        if (isHiddenByDensity().not() && animationState != SlideUpState) {
            animationState = SlideUpState
            resume()

            currentAnimator?.cancel()
            currentAnimator = when {
                forScroll -> asSlideUpAnimator
                else -> SlideInFactory(this, false).get(context, SpeedLimits.fast())
            }
            currentAnimator?.start()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

object SlideDownState : SlideAnimationBannerAdLayout.AnimationState()
object IdleState : SlideAnimationBannerAdLayout.AnimationState()
object SlideUpState : SlideAnimationBannerAdLayout.AnimationState()
