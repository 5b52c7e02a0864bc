/*
 * Builds a home-screen carousel of native ads on top of BaseCircularAdLayout, which supplies the
 * pager mechanics and calls the overrides here for the layout, the pager id, the auto-swipe delay
 * and the ads to show. Each ad pairs a placement with one instance from each provider, and the
 * remote config decides how many placements are used and how long each stays on screen. The base
 * class reports page changes through updateIndicator, which writes a one-based position and a
 * total into the indicator text view.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.BaseCircularAdLayout

import adconfig.AdRemoteConfig
import app.ad.provider.AdProvider
import kotlin.math.max

class HomeMainAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseCircularAdLayout(context, attrs, defStyleAttr) {
    /**
     * A getter with no backing field, so every read builds fresh provider instances for each
     * chosen placement.
     */
    private val adInfoList: List<AdInfo>
        get() {
            // Each placement gets one native ad instance per provider, listed in this order.
            val providers = listOf(
                AdProvider.IGAW,
                AdProvider.DEFAULT
            )

            val adInfoList = listOf(
                AdvertisementPlacementId.HomeMain1,
                AdvertisementPlacementId.HomeMain2,
                AdvertisementPlacementId.HomeMain3,
                AdvertisementPlacementId.HomeMain4,
                AdvertisementPlacementId.HomeMain5,
                AdvertisementPlacementId.HomeMain6,
                AdvertisementPlacementId.HomeMain7
            ).map { placementId ->
                AdInfo(
                    placementId,
                    providers.map { provider ->
                        provider.newNativeAdInstance(placementId)
                    }
                )
            }

            // With seven placements and a remote count of 3, adCount is min(7, max(minListSize,
            // 3)), which is 3 when minListSize is at most 3.
            val size = adInfoList.size
            // At least minListSize ads, but never more than the available placements
            val adCount = size.coerceAtMost(
                max(minListSize, AdRemoteConfig.rewardMainAdCount().toInt())
            )

            return adInfoList.subList(fromIndex = 0, toIndex = adCount)
        }

    private lateinit var textViewIndicator: TextView

    override fun initViews() {
        super.initViews()
        // The lateinit indicator is only assigned here, so updateIndicator must not run before
        // initViews.
        textViewIndicator = findViewById(R.id.text_view_indicator)
    }

    override fun getAutoSwipeDelay(): Long {
        return AdRemoteConfig.rewardMainAdImpressionTime().toLong()
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_main_ad_layout
    }

    override fun getViewPagerId(): Int {
        return R.id.view_pager
    }

    override fun getUsingAdInfoList(): List<AdInfo> {
        return adInfoList
    }

    override fun updateIndicator(position: Int, itemCount: Int) {
        // Position 8 with 7 items shows 2 of 7, because the modulo wraps the position and +1 makes
        // it one-based.
        textViewIndicator.text = textViewIndicator.context.getString(
            R.string.reward_main_ad_indicator,
            position % itemCount + 1,
            itemCount
        )
        textViewIndicator.visibility = View.VISIBLE
    }

}
