package cards

import android.content.Intent
import android.view.View
import app.util4.startActionView
import banner.InAppBanner2Data
import banner.InAppBanner3Data

/**
 * Click on a remote in-app banner of the home tab: opens the banner's landing URL. The code is the
 * banner slot (2 or 3) that set it.
 */
class BannerClickListener(val code: Int, val binder: Any, val landingUrl: String) : View.OnClickListener {

    constructor(code: Int, binder: Any, data: InAppBanner2Data) : this(code, binder, data.landingUrl)

    constructor(code: Int, binder: Any, data: InAppBanner3Data) : this(code, binder, data.landingUrl)

    override fun onClick(v: View?) {
        // The view's context may be the application context, hence NEW_TASK.
        v?.context.startActionView(landingUrl, Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
