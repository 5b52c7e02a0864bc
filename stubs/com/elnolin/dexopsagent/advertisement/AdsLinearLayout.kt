// Stand-in for the banner layout of the dexopsagent ad library (not in the tree): a plain view that shows in the parent and opens the click URL.
package com.elnolin.dexopsagent.advertisement

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnolin.dexopsagent.advertisement.AdsInfoResponse.ResponseAdInfoDTO.ResponseAdDTO

class AdsLinearLayout(context: Context) : LinearLayout(context) {
    private var parentLayout: FrameLayout? = null
    private var ad: ResponseAdDTO? = null
    private var listener: ElnoLinAdsStatusListener? = null

    fun initialize(
        application: Application,
        parentLayout: FrameLayout,
        ad: ResponseAdDTO,
        bannerOptions: Map<String, Any>,
        listener: ElnoLinAdsStatusListener?
    ) {
        this.parentLayout = parentLayout
        this.ad = ad
        this.listener = listener
        ad.backgroundColor?.let { color ->
            runCatching { setBackgroundColor(Color.parseColor(color)) }
        }
        setOnClickListener {
            val url = ad.clickUrl ?: ad.landingUrl ?: return@setOnClickListener
            listener?.onStateChange(ElnoLinAdsStatusListener.StateChange.ADS_CLICK)
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    fun showAD() {
        val parent = parentLayout
        if (parent == null) {
            listener?.onStateChange(ElnoLinAdsStatusListener.StateChange.SHOW_ERROR)
            return
        }
        parent.removeAllViews()
        parent.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        listener?.onStateChange(ElnoLinAdsStatusListener.StateChange.SHOW)
    }
}
