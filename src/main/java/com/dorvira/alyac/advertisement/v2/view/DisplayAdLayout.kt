/*
 * Hosts a single placement ad as a view. The placement name comes from the layout XML attributes,
 * is wrapped in a DefaultPlacementAd and is stored in the inherited obriVex. Unless manualMode is
 * set, attaching the view starts loading and detaching destroys the ad. Each load result sets
 * visibility before the parent class handles it, and setLayoutHeight applies a reported height
 * only for a fixed set of placements.
 */
package com.dorvira.alyac.advertisement.v2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.log.Logger2
import com.dorvira.alyac.R
import ad.base.DefaultPlacementAd
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId

class DisplayAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ObriVexLayout(context, attrs, defStyleAttr) {

    /**
     * When true, attach and detach no longer call load() and destroy(), so the owner must call
     * both itself. XML never sets this flag, only code does, so it must be set before the view is
     * attached.
     */
    var manualMode = false

    init {
        // Stays Unknown when there are no attributes or the attribute is missing. It also stays
        // Unknown when the string names no enum constant, because valueOf then throws and the
        // exception is logged.
        var placementId = AdvertisementPlacementId.Unknown
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DisplayAdLayout)
            try {
                typedArray.getString(R.styleable.DisplayAdLayout_placementId)?.let {
                    placementId = AdvertisementPlacementId.valueOf(it)
                }
            } catch (exception: Exception) {
                Logger2.exception(exception)
            } finally {
                // Runs on every path, including after a failed valueOf, so the TypedArray is
                // always released.
                typedArray.recycle()
            }
        }

        obriVex = DefaultPlacementAd(placementId)
    }

    override fun setLayoutHeight(height: Int) {
        // 배치가 지정된 기본 광고는 배경을 투명하게 한다
        if (obriVex is DefaultPlacementAd && obriVex.placementId != AdvertisementPlacementId.Unknown) {
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Only the placements listed here take the given height. Any other placement keeps its
        // layout height. layoutParams must already be set when this
        // runs.
        when(obriVex.placementId) {
            AdvertisementPlacementId.DraleNoStart,
            AdvertisementPlacementId.AntivirusMain,
            AdvertisementPlacementId.ValreLixMain,
            AdvertisementPlacementId.AppManageMain,
            AdvertisementPlacementId.BeltaLorMain,
            AdvertisementPlacementId.ImageComparisonMain,
            AdvertisementPlacementId.StorageInfoMain,
            AdvertisementPlacementId.AppLockerMain,
            AdvertisementPlacementId.AlarmCokMain,
            AdvertisementPlacementId.VallaVikMain,

            AdvertisementPlacementId.AntivirusProgress,
            AdvertisementPlacementId.BeltaLorProgress,
            AdvertisementPlacementId.StorageInfoList,
            AdvertisementPlacementId.ImageComparisonProgress,
            AdvertisementPlacementId.VallaVikProgress,
            AdvertisementPlacementId.AppManagementList,
            AdvertisementPlacementId.DraleNoProgress,

            AdvertisementPlacementId.DraleNoComplete,
            AdvertisementPlacementId.BeltaLorSolve,

            AdvertisementPlacementId.AntivirusExcludeList,
            AdvertisementPlacementId.SelvezaExcludeList,

            AdvertisementPlacementId.InternetHistoryList,

            AdvertisementPlacementId.DraleNoDetail,
            AdvertisementPlacementId.AlarmCokSender,
            AdvertisementPlacementId.AlarmCokMsg,
            AdvertisementPlacementId.BribeRelKeyword,
            AdvertisementPlacementId.BribeRelList,
            AdvertisementPlacementId.BribeRelDetail,

            AdvertisementPlacementId.QShingList,

            AdvertisementPlacementId.VallaVikStorage,
            AdvertisementPlacementId.VallaVikDetailInfo,
            AdvertisementPlacementId.VallaVikPrepare,

            AdvertisementPlacementId.DalteNiaMain,
            AdvertisementPlacementId.DalteNiaDetail -> {

                // Example: AntivirusMain with height 300 sets layoutParams.height to 300, and
                // requestLayout() applies it on the next layout pass. An Unknown placement falls
                // to else and keeps both its height and its background.
                layoutParams.height = height
                requestLayout()
            }
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (manualMode.not()) {
            load()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (manualMode.not()) {
            destroy()
        }
    }

    override fun onLoadError() {
        // The view is hidden first, so a failed ad takes no space by the time the parent class
        // handles the error. onLoadSuccess below reverses this.
        visibility = View.GONE
        super.onLoadError()
    }

    override fun onLoadSuccess() {
        visibility = View.VISIBLE
        super.onLoadSuccess()
    }
}
