/*
 * Overlays an ad with its ad-choices icon and, once the icon is tapped, walks the user through a
 * confirm panel, a feedback panel and a final block message. The status setter decides which
 * panels are visible, the theme setter restyles text, button backgrounds and the logo, and both
 * end by recomputing the background color. initialize must be called before use: it sets the icon
 * and its corner, wires every click handler, builds one feedback button per entry in
 * AdMuteFeedbackFetcher.adMuteFeedbacks, and applies the theme last so those new buttons are
 * styled. onMeasure splits the available height into title, spacer and button rows and scales the
 * text to match.
 */
package com.naver.gfpsdk.provider.internal.admute

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpAdMuteView
import ads.mediation2.Theme as GfpTheme
import app.common.util.ViewMeasurer as MeasureUtils
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.provider.internal.admute.AdMuteStatus.CONFIRM
import com.naver.gfpsdk.provider.internal.admute.AdMuteStatus.FEEDBACK
import com.naver.gfpsdk.provider.internal.admute.AdMuteStatus.IDLE
import com.naver.gfpsdk.provider.internal.admute.NdaAdChoiceType.Companion.isMute
import com.naver.gfpsdk.provider.internal.admute.NdaAdChoiceType.Companion.isOptOut
import com.naver.gfpsdk.provider.internal.admute.NdaAdChoiceType.Companion.isPrivacy

import resources.R

internal class NdaAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GfpAdMuteView(context, attrs, defStyleAttr), ViewExtensions {
    init {
        // This must run before the property initializers below. Kotlin runs initializers and init
        // blocks in declaration order, and every findViewById lookup needs the inflated layout.
        inflate(context, R.layout.gfp__ad__ad_mute, this)
    }

    /**
     * This icon sits inside the ad-choices view, and initialize sets its image from the choice
     * type.
     */
    private val privacyIconView = ImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        contentDescription = "AD, \uad11\uace0\ub2eb\uae30"
    }
    /**
     * The right-margin dimension is used for both the left and right margins, and the top-margin
     * dimension for both the top and bottom margins. initialize later replaces only the gravity in
     * these params, so the margins stay in place.
     */
    private val adChoicesView =
        GfpAdChoicesView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    (getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_choice_right_margin) to
                        getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_choice_top_margin)).let { (horizontal, vertical) ->
                        setMargins(
                            horizontal,
                            vertical,
                            horizontal,
                            vertical
                        )
                    }
                }
            addView(privacyIconView)
        }
    private val confirmContainer: RelativeLayout = findViewById(R.id.gfp__ad__ad_mute_confirm_container)
    private val confirmBackButton: ImageView = findViewById(R.id.gfp__ad__ad_mute_confirm_back_btn)
    private val confirmContentView: ViewGroup = findViewById(R.id.gfp__ad__ad_mute_confirm_content_view)
    private val confirmTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_confirm_title_view)
    private val confirmSpaceView: View = findViewById(R.id.gfp__ad__ad_mute_confirm_space_view)
    private val confirmButtonsView: AdMuteButtonsLayout =
        findViewById(R.id.gfp__ad__ad_mute_confirm_buttons_view)
    private val confirmPositiveButton: TextView =
        findViewById(R.id.gfp__ad__ad_mute_confirm_positive_btn)
    private val confirmNegativeButton: TextView =
        findViewById(R.id.gfp__ad__ad_mute_confirm_negative_btn)
    private val feedbackContainer: RelativeLayout = findViewById(R.id.gfp__ad__ad_mute_feedback_container)
    private val feedbackTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_feedback_title_view)
    private val feedbackSpaceView: View = findViewById(R.id.gfp__ad__ad_mute_feedback_space_view)
    private val feedbackButtonsView: AdMuteButtonsLayout =
        findViewById(R.id.gfp__ad__ad_mute_feedback_buttons_view)
    /**
     * Filled by initialize, one view per feedback entry. The theme setter walks this list, so
     * styling only reaches buttons that were built before the theme was assigned.
     */
    private val feedbackButtons = mutableListOf<TextView>()
    private val etcContainer: RelativeLayout = findViewById(R.id.gfp__ad__ad_mute_etc_container)
    private val naverLogoImage: ImageView = findViewById(R.id.gfp__ad__ad_mute_naver_logo)
    private val blockTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_block_title_view)

    /**
     * Every call goes through a safe call, so while this is null the clicks only change status and
     * report nothing.
     */
    internal var callback: Callback? = null

    /**
     * LIGHT and DARK pick their own resources, and any other theme value falls back to the
     * unsuffixed resources.
     */
    internal var theme: GfpTheme = GfpTheme.LIGHT
        set(value) {
            when (value) {
                GfpTheme.LIGHT -> {
                    naverLogoImage.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__naver_text_logo_light))
                    confirmTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                    confirmPositiveButton.background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_positive_button_style_light)
                    confirmNegativeButton.background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style_light)
                    confirmNegativeButton.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                    feedbackTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                    feedbackButtons.forEach { button ->
                        button.background =
                            getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style_light)
                        button.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                    }
                    blockTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_block_title_color_light))
                }
                GfpTheme.DARK -> {
                    naverLogoImage.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__naver_text_logo_dark))
                    confirmTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
                    confirmPositiveButton.background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_positive_button_style_dark)
                    confirmNegativeButton.background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style_dark)
                    confirmNegativeButton.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
                    feedbackTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
                    feedbackButtons.forEach { button ->
                        button.background =
                            getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style_dark)
                        button.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
                    }
                    blockTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_block_title_color_dark))
                }
                else -> {
                    naverLogoImage.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__naver_text_logo))
                    confirmTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color))
                    confirmPositiveButton.background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_positive_button_style)
                    confirmNegativeButton.background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style)
                    confirmNegativeButton.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color))
                    feedbackTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color))
                    feedbackButtons.forEach { button ->
                        button.background =
                            getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style)
                        button.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color))
                    }
                    blockTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_block_title_color))
                }
            }

            // The field has to be stored before updateBackgroundColor runs, because that method
            // reads theme. Otherwise the background would still follow the previous theme.
            field = value
            updateBackgroundColor()
        }

    internal var status = IDLE
        set(value) {
            // All five views are hidden first, so only the views that belong to the new state end
            // up visible.
            adChoicesContainer.visibility = View.GONE
            naverLogoImage.visibility = View.GONE
            confirmContainer.visibility = View.GONE
            feedbackContainer.visibility = View.GONE
            blockTitleView.visibility = View.GONE

            when (value) {
                IDLE -> adChoicesContainer.visibility = View.VISIBLE
                CONFIRM -> {
                    naverLogoImage.visibility = View.VISIBLE
                    confirmContainer.visibility = View.VISIBLE
                }
                FEEDBACK -> {
                    naverLogoImage.visibility = View.VISIBLE
                    feedbackContainer.visibility = View.VISIBLE
                }
                else -> {
                    naverLogoImage.visibility = View.VISIBLE
                    blockTitleView.visibility = View.VISIBLE
                }
            }

            // As with theme, the field is stored before updateBackgroundColor reads status.
            field = value
            updateBackgroundColor()
        }

    init {
        adChoicesContainer.addView(adChoicesView)
        // While a panel is shown, returning true marks every touch as handled by this view. In
        // IDLE the listener returns false, so touches are not consumed here.
        setOnTouchListener { _, _ -> status != IDLE }

        // Re-assign through the setters to apply the initial theme and status to the views.
        theme = theme
        status = status
    }

    private fun getBaseHeight() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_height)

    private fun getButtonHorizontalSpace() =
        getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_horizontal_space)

    private fun getLayoutTypeOffsetSpace() =
        getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_layout_type_offset_space)

    private fun getVerticalSpace() =
        getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_vertical_space)

    /**
     * In IDLE the background is transparent, so only the icon shows over the ad. Every other
     * status covers the view with the themed background color.
     */
    private fun updateBackgroundColor() {
        setBackgroundColor(
            if (status == IDLE) Color.TRANSPARENT
            else theme.run {
                when (this) {
                    GfpTheme.LIGHT -> getColorCompat(R.color.gfp__ad__ad_mute_background_color_light)
                    GfpTheme.DARK ->  getColorCompat(R.color.gfp__ad__ad_mute_background_color_dark)
                    else -> getColorCompat(R.color.gfp__ad__ad_mute_background_color)
                }
            }
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        // This is the content height after removing the vertical space above and below, capped at
        // the base height less the same space. For example, with height 300, vertical space 20 and
        // base height 200, it is min(260, 160) = 160.
        val resolvedHeight = (height - getVerticalSpace() * 2).coerceAtMost(getBaseHeight() - getVerticalSpace() * 2)

        // With resolvedHeight 160, the title gets 40, the buttons get 96, and the spacer takes the
        // remaining 24.
        val titleHeight = resolvedHeight * 0.25f
        val buttonsHeight = resolvedHeight * 0.60f
        val spaceHeight = resolvedHeight - (titleHeight + buttonsHeight)
        // The text size follows the title row height converted to dp, minus 2. The same size is
        // applied to the title and to every button, which overrides the 15 set in initialize.
        val titleTextSize = pixelsToDpAsFloatCompat(titleHeight) - 2

        MeasureUtils.measureExactly(
            adChoicesContainer,
            adChoicesContainer.layoutParams.width,
            adChoicesContainer.layoutParams.height
        )

        MeasureUtils.measureExactly(
            etcContainer,
            width,
            height
        )

        // Child heights are written into layout params before the containers below are measured,
        // so the new sizes apply in this same pass.
        confirmContentView.layoutParams.height = resolvedHeight
        confirmSpaceView.layoutParams.height = spaceHeight.toInt()
        confirmTitleView.apply {
            layoutParams.height = titleHeight.toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        }
        confirmButtonsView.childHeight = buttonsHeight
        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)

        MeasureUtils.measureExactly(
            confirmContainer,
            width,
            height
        )

        feedbackTitleView.apply {
            layoutParams.height = titleHeight.toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        }
        feedbackSpaceView.layoutParams.height = spaceHeight.toInt()
        feedbackButtons.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        }
        feedbackButtonsView.childHeight = buttonsHeight
        // title, spacer and button heights add up to resolvedHeight, so the test is height -
        // resolvedHeight > 2 × offset. With height 300 and resolvedHeight 160, the remaining 140
        // beats any offset under 70, and the buttons stack vertically. Otherwise they sit in a
        // row.
        feedbackButtonsView.layoutType =
            when (height - (titleHeight + spaceHeight +  buttonsHeight) > getLayoutTypeOffsetSpace() * 2) {
                true -> LinearLayout.VERTICAL
                else -> LinearLayout.HORIZONTAL
            }

        MeasureUtils.measureExactly(
            feedbackContainer,
            width,
            height
        )

        // The view always takes the size resolved from the specs, whatever its children measured.
        setMeasuredDimension(
            width,
            height
        )
    }

    internal fun initialize(
        adChoiceType: NdaAdChoiceType,
        adChoicePlacement: Int,
        theme: GfpTheme
    ) {
        // Each choice type supplies the drawable shown in the icon.
        privacyIconView.setImageResource(adChoiceType.resId)
        adChoicesView.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                // Placement 0 is top left, 2 is bottom left, anything else is top right.
                gravity = when (adChoicePlacement) {
                    0 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.BOTTOM or Gravity.LEFT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
            }
            setOnClickListener {
                // Mute types open the confirm panel and privacy types report the privacy click.
                // The mute check is tested first, and a type that matches neither does nothing.
                when {
                    isMute(adChoiceType) -> status = CONFIRM
                    isPrivacy(adChoiceType) -> callback?.onPrivacyClicked()
                }
            }
        }

        // For opt-out types, a back button returns to IDLE, both confirm texts switch to their
        // privacy variants, and the negative button reports a privacy click instead of dismissing.
        if (isOptOut(adChoiceType)) {
            confirmBackButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { status = IDLE }
            }
            confirmPositiveButton.text =
                getStringCompat(R.string.gfp__ad__ad_mute_positive_text_with_privacy)
            confirmNegativeButton.text = SpannableString(
                getStringCompat(R.string.gfp__ad__ad_mute_negative_text_with_privacy)
            ).apply {
                // The image span covers the last character of the negative text, so that string
                // must not be empty.
                setSpan(
                    CenteredImageSpan(
                        context,
                        R.drawable.gfp__ad__icon_privacy_beside_text
                    ),
                    length - 1,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            confirmNegativeButton.setOnClickListener { callback?.onPrivacyClicked() }
        } else {
            // Without opt-out, the negative button simply returns the view to the idle icon.
            confirmNegativeButton.setOnClickListener { status = IDLE }
        }

        confirmPositiveButton.setOnClickListener { status = FEEDBACK }

        // The old buttons are cleared from the list and from the layout first, so calling
        // initialize again does not duplicate them.
        feedbackButtons.clear()
        feedbackButtonsView.removeAllViews()
        AdMuteFeedbackFetcher.adMuteFeedbacks.forEach { feed ->
            feedbackButtonsView.addView(
                TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
                    setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                    text = feed.desc
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                    background =
                        getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style_light)
                    // Tapping a feedback entry shows the block message and passes that entry's
                    // code to the callback.
                    setOnClickListener {
                        status = AdMuteStatus.BLOCK
                        callback?.onAdMuted(feed.code)
                    }
                    setPadding(
                        getButtonHorizontalSpace(), 0, getButtonHorizontalSpace(), 0
                    )
                    includeFontPadding = false
                }.also {
                    feedbackButtons.add(it)
                }
            )
        }

        // The parameter shadows the property, so this.theme goes through the setter. That restyles
        // the light-styled buttons just built and recomputes the background.
        this.theme = theme
    }
}
