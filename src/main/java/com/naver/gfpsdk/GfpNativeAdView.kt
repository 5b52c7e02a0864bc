package com.naver.gfpsdk

import ad.adapter.BaseNativeAdController
import ad.provider.ViewMetrics
import ads.mediation2.GfpNativeAd
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

/**
 * Describes the image, video and text resource of the advertisement.
 */
class GfpNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ViewMetrics {
    /** Advertiser view  */
    // Referenced views
    var advertiserView: View? = null

    /** Headline text view  */
    var titleView: View? = null

    /** Description text view  */
    var bodyView: View? = null

    /** Call-to-action view  */
    var callToActionView: View? = null

    /** App icon view  */
    var iconView: ImageView? = null

    /** Media content view  */
    var mediaView: GfpMediaView? = null

    /** Social context text view  */
    var socialContextView: View? = null

    /** Ad Choices view  */
    var adChoicesView: GfpAdChoicesView? = null

    /** Assets container view  */
    var assetsContainer: ViewGroup? = null

    /** Notice text view  */
    var noticeView: View? = null
    // APIs
    @VisibleForTesting
    internal var api: BaseNativeAdController? = null
    /**
     * Insertion order is kept, so extras reach the click map in registration order.
     */
    private val extraTextViews: MutableMap<String, View> = LinkedHashMap()
    private val innerAdViewGroups: MutableMap<String, ViewGroup> = LinkedHashMap()

    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val additionalContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    init {
        addView(additionalContainer)
    }

    /**
     * Every insertion, including the one in init, re-raises additionalContainer so it stays drawn
     * above all other children.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(additionalContainer)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Skipped for the container itself, which the first call has already raised.
        if (additionalContainer !== child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * Returns extra text view object associated with given assetName key.
     *
     * @param assetName assetName key of extra text view
     * @return extra text view associated with given assetName, `null` if nothing was associated
     */
    fun getExtraTextView(assetName: String): View? {
        return extraTextViews[assetName]
    }

    /**
     * @suppress
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getInnerAdViewGroup(key: String): ViewGroup? {
        return innerAdViewGroups[key]
    }

    /**
     * The container is re-added so it is always a child of this view.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        addView(additionalContainer)
    }

    /**
     * additionalContainer can never be removed this way.
     */
    override fun removeView(view: View?) {
        if (additionalContainer !== view) {
            super.removeView(view)
        }
    }

    /**
     * Sets extra text view for given assetName key.
     *
     * @param assetName assetName key of extra text view
     * @param view extra text view
     */
    fun setExtraTextView(assetName: String, view: View) {
        extraTextViews[assetName] = view
    }

    /**
     * @suppress
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setInnerAdViewGroup(key: String, innerAdViewGroup: ViewGroup) {
        innerAdViewGroups[key] = innerAdViewGroup
    }

    /**
     * Registers native ad object which would bind to the views.
     * If the views in this container have been already binded with another native ad, they will be unbinded first then rebinded with new one.
     *
     * @param nativeAd : native normal ad object which would bind to the views.
     */
    fun setNativeAd(nativeAd: GfpNativeAd) {
        // Both views must be assigned before any earlier binding is released. The renderer
        // returned here replaces the previous controller.
        Preconditions.checkNotNull(assetsContainer, "Assets container(ViewGroup) has not been assigned yet.")
        Preconditions.checkNotNull(adChoicesView, "AdChoicesView has not been assigned yet.")
        val checked = Preconditions.checkNotNull(nativeAd.adRenderer, "NativeNormalApi object is required.")
        // Unbind the previous controller with the current media view, and drop the icon background
        // it set, before the new renderer binds.
        api?.run {
            untrackView(this@GfpNativeAdView, mediaView)
            iconView?.background = null
        }
        api = checked
        // Keys are fixed asset names. Views left unassigned are simply not clickable.
        val clickViews: MutableMap<String, View> = LinkedHashMap()
        advertiserView?.run {
            clickViews["advertiser"] = this
        }
        titleView?.run {
            clickViews["title"] = this
        }
        bodyView?.run {
            clickViews["body"] = this
        }
        callToActionView?.run {
            clickViews["call_to_action"] = this
        }
        iconView?.run {
            clickViews["icon"] = this
        }
        // Alt text is only written when present, so a description from an earlier ad stays when
        // the new one has none.
        checked.iconAltText?.let {
            iconView?.contentDescription = it
        }
        socialContextView?.run {
            clickViews["social_context"] = this
        }
        mediaView?.run {
            clickViews["media"] = this
        }
        checked.mediaAltText?.let {
            mediaView?.contentDescription = it
        }
        noticeView?.run {
            clickViews["notice"] = this
        }
        // Extra text views go in last, so one registered under a built-in key such as "title"
        // replaces that view in the click map.
        for ((key, value) in extraTextViews) {
            clickViews[key] = value
        }
        checked.trackView(this, mediaView, clickViews)
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Never taken; measurement always falls through to the default.
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
