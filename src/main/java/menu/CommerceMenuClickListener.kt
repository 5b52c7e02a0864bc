package menu

import android.view.View
import analytics.AnalyticsEvents
import app.util4.startActionView
import com.dorvira.alyac.user_interface.pages.primary_pages.my.items.MyCommerceTabMenuItem

/**
 * Click on a commerce row of the My tab: opens the row's landing URL, then logs the click with the
 * row's id.
 */
class CommerceMenuClickListener(
    @JvmField val item: MyCommerceTabMenuItem,
    @JvmField val holder: MyCommerceTabMenuItem.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.itemView.context.startActionView(item.landingUrl)
        item.auditLandingEventOnTo("My_Tab", AnalyticsEvents.INSTANCE.getParam("My_Commerce_" + item.id))
    }
}
