/*
 * Hosts a native ad group whose placement comes from the XML attribute or, failing that, from the
 * ad policy. XML can also set manual mode, a flag that hides the view on low-density screens, and
 * the title and description line limits. Unless the view is hidden or in manual mode, attaching
 * loads the ad and detaching destroys it, and each load result sets visibility before the parent
 * class handles it.
 */
package com.dorvira.alyac.advertisement.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import adview.NativeAdGroup
import ads.policy.AdPolicyProvider
import app.log.Logger2
import com.dorvira.alyac.R
import app.util4.isLessThanMediumDensity
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ObriVexLayout(context, attrs, defStyleAttr) {

    var manualMode = false
    private var hideOnMdpi = false

    init {
        var titleMaxLine = 0
        var descMaxLine = 0
        // Null means there was no usable attribute, which includes a name that valueOf rejects,
        // and it triggers the policy lookup below.
        var placementId: AdvertisementPlacementId? = null
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdLayout)
            try {
                manualMode = typedArray.getBoolean(R.styleable.NativeAdLayout_isManualMode, false)
                hideOnMdpi = typedArray.getBoolean(R.styleable.NativeAdLayout_hideOnMdpi, false)
                titleMaxLine = typedArray.getInteger(R.styleable.NativeAdLayout_titleMaxLine, 0)
                descMaxLine = typedArray.getInteger(R.styleable.NativeAdLayout_descMaxLine, 0)

                typedArray.getString(R.styleable.NativeAdLayout_placementId)?.let {
                    placementId = AdvertisementPlacementId.valueOf(it)
                }
            } catch (exception: Exception) {
                Logger2.exception(exception)
            } finally {
                typedArray.recycle()
            }
        }

        if (placementId == null) {
            placementId = AdPolicyProvider.Companion.getAdPolicy().getPlacementId(context)
        }

        // The !! is needed because placementId is a var captured and changed by the let lambda, so
        // the compiler will not smart-cast it after the null check.
        obriVex = NativeAdGroup(placementId!!, titleMaxLine, descMaxLine)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A hidden view never loads, so onDetachedFromWindow repeats this check to skip destroy()
        // for it.
        if (hideOnMdpi && context.isLessThanMediumDensity()) {
            visibility = View.GONE
        } else if (manualMode.not()) {
            load()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (hideOnMdpi && context.isLessThanMediumDensity()) {
            // 숨김
        } else if (manualMode.not()) {
            destroy()
        }
    }

    override fun onLoadError() {
        visibility = View.GONE
        super.onLoadError()
    }

    override fun onLoadSuccess() {
        visibility = View.VISIBLE
        super.onLoadSuccess()
    }
}
