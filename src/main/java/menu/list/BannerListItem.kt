/*
 * Makes one list row that holds both an event banner and a news banner, and shows only the one
 * named by bannerType. The view holder finds both banner views once, when it is created. On each
 * bind, the row shows or hides them, sets the event banner's page and bottom margin, and clears
 * the row's side margins.
 */
package menu.list

import adapter.DataSetUpdater
import android.view.View
import android.view.ViewGroup
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.primary_pages.common.EventBannerLayout
import com.dorvira.alyac.user_interface.pages.primary_pages.common.NewsBannerLayout
import app.flexible.ExpandableViewHolderBase
import app.list.item.BaseItem

/**
 * bannerType also goes to the BaseItem constructor. A string other than the two constants leaves
 * the visibility of both banners unchanged.
 */
class BannerListItem(
    val bannerType: String
) : BaseItem<BannerListItem.BannerViewHolder>(bannerType) {

    companion object {
        const val BANNER_EVENT = "BANNER_EVENT"
        const val BANNER_NEWS = "BANNER_NEWS"
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_notice_banner
    }

    override fun createViewHolder(view: View, dataSetUpdater: DataSetUpdater?): BannerViewHolder {
        return BannerViewHolder(view, dataSetUpdater)
    }

    override fun bindViewHolder(
        dataSetUpdater: DataSetUpdater?,
        holder: BannerViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        // Throws a NullPointerException if the adapter passes no holder.
        holder!!
        // Only the matching banner is made visible; the other banner is hidden.
        if (bannerType == BANNER_EVENT) {
            holder.bannerEvent.currentPage = "PAGE_TYPE_TOTAL_MENU"
            holder.bannerEvent.visibility = View.VISIBLE
            holder.bannerNews.visibility = View.GONE
            (holder.bannerEvent.layoutParams as ViewGroup.MarginLayoutParams).run {
                bottomMargin = 40
                holder.bannerEvent.layoutParams = this
            }

        } else if (bannerType == BANNER_NEWS) {
            holder.bannerNews.visibility = View.VISIBLE
            holder.bannerEvent.visibility = View.GONE
        }

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
            marginStart = 0
            marginEnd = 0
            holder.itemView.layoutParams = this
        }
    }

    inner class BannerViewHolder(view: View, dataSetUpdater: DataSetUpdater?) :
        ExpandableViewHolderBase(view, dataSetUpdater) {
        val bannerEvent: EventBannerLayout = view.findViewById(R.id.banner_event)
        val bannerNews: NewsBannerLayout = view.findViewById(R.id.banner_news)
    }
}
