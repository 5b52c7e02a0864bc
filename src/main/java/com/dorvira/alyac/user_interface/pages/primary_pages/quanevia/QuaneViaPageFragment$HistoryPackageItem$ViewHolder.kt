/*
 * Holds the views of one history list row. The constructor calls ButterKnife.bind on itemView,
 * which fills each @BindView field by its view id. The item parameter is never stored or read.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import b50.BaseGroupingViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R
import fj.HistoryPackageItem
import v40.QuaneViaSenderAdapter

class `QuaneViaPageFragment$HistoryPackageItem$ViewHolder`(item: HistoryPackageItem, view: View, adapter: QuaneViaSenderAdapter) :
        BaseGroupingViewHolder(view, adapter) {

    @BindView(R.id.image_view_app_icon) lateinit var icon: ImageView
    @BindView(R.id.history_app_name) lateinit var historyAppName: TextView
    @BindView(R.id.history_issue_marker) lateinit var historyIssueMaker: ImageView
    @BindView(R.id.history_new_msg_count) lateinit var historyNewMsgCount: TextView
    @BindView(R.id.alarm_image) lateinit var alarmImage: ImageView
    @BindView(R.id.alarm_lottie) lateinit var alarmLottie: LottieAnimationView

    init {
        // Binding must stay in init, because reading any lateinit field before it is bound throws.
        ButterKnife.bind(this, itemView)
    }
}
