// Stand-in for the dexopsagent ad library's entry point (not in the tree): hands banner requests to the tree's AdvertisementManager.
package com.elnolin.dexopsagent

import android.app.Application
import android.widget.FrameLayout
import com.elnolin.dexopsagent.advertisement.AdvertisementManager
import com.elnolin.dexopsagent.advertisement.ElnoLinAdVO
import com.elnolin.dexopsagent.advertisement.ElnoLinAdsStatusListener

class ElnoLin private constructor() {
    private var application: Application? = null
    private var advertisementManager: AdvertisementManager? = null

    /** The host application; known once a banner has been laid out. */
    val clientApplication: Application
        get() = application ?: throw IllegalStateException("ElnoLin is not initialized.")

    @Synchronized
    private fun initialize(application: Application) {
        if (this.application == null) {
            this.application = application
            advertisementManager = AdvertisementManager(application)
        }
    }

    private fun manager(): AdvertisementManager =
        advertisementManager ?: throw IllegalStateException("ElnoLin is not initialized.")

    fun bannerInfo(channel: Int, section: Int, slot: Int, completion: (Boolean, ElnoLinAdVO?) -> Unit) {
        manager().bannerInfo(channel, section, slot, completion)
    }

    fun makeBannerOptionsBuilder(): BannerOptionsBuilder = BannerOptionsBuilder()

    fun bannerView(
        parentLayout: FrameLayout,
        channel: Int,
        section: Int,
        slot: Int,
        bannerOptions: Map<String, Any>,
        listener: ElnoLinAdsStatusListener?
    ) {
        initialize(parentLayout.context.applicationContext as Application)
        manager().bannerView(parentLayout, channel, section, slot, bannerOptions, listener) { _, _ -> }
    }

    /** Margins of the banner inside its parent, in pixels. */
    class BannerOptionsBuilder {
        private val options = LinkedHashMap<String, Any>()

        fun topMargin(value: Int) = apply { options["topMargin"] = value }

        fun bottomMargin(value: Int) = apply { options["bottomMargin"] = value }

        fun leftMargin(value: Int) = apply { options["leftMargin"] = value }

        fun rightMargin(value: Int) = apply { options["rightMargin"] = value }

        fun build(): Map<String, Any> = options.toMap()
    }

    companion object {
        private val instance = ElnoLin()

        @JvmStatic
        fun shared(): ElnoLin = instance
    }
}
