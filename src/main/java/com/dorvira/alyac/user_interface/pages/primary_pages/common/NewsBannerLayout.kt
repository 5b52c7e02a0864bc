/*
 * Supplies the news banner: entries come from the app config's news banner JSON, filtered to those
 * whose date window includes now; an empty result makes the base layout show its news fallback.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.common

import android.content.Context
import android.util.AttributeSet
import com.google.common.collect.Lists
import app.core2.AppConfig as RemoteConfigManager

class NewsBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseNoticeBannerLayout(context, attrs, defStyleAttr) {

    /**
     * Runs on every read of usingNoticeInfoList, re-parsing the config and re-checking dates
     * against the current clock each time.
     */
    private fun getNoticeInfoList(): List<NoticeInfo> =
            NoticeInfo.getItemList(RemoteConfigManager.newsBannerItems)
                    .run {
                        Lists.newArrayList<NoticeInfo>().apply {
                            this@run.forEach {
                                if (NoticeInfo.isItemRequired(it))
                                    add(it)
                            }
                        }
                    }

    override val currentBannerType: String
        get() = BANNER_TYPE_NEWS

    override val usingNoticeInfoList: List<NoticeInfo>
        get() = getNoticeInfoList()

}
