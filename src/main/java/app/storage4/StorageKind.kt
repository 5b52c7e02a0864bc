package app.storage4

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.dorvira.alyac.R

/**
 * Chart colour, card icon and summary view of a storage category on the storage info page. A null
 * value leaves the layout's own.
 */
enum class StorageKind(
    @ColorRes val barColorRes: Int?,
    @DrawableRes val iconRes: Int?,
    @IdRes val id: Int?,
    @ColorRes val textColorRes: Int? = null,
    @ColorRes val backgroundRes: Int? = null,
) {
    ETC(R.color.storage_info_chart_color_etc, R.drawable.ico_cardicon_etc, null),
    APP(R.color.storage_info_chart_color_app, R.drawable.ico_cardicon_apps, R.id.layout_app),
    AUDIO(R.color.storage_info_chart_color_audio, R.drawable.ico_cardicon_audio, R.id.layout_audio),
    VIDEO(R.color.storage_info_chart_color_video, R.drawable.ico_cardicon_movie, R.id.layout_video),
    IMAGE(R.color.storage_info_chart_color_image, R.drawable.ico_cardicon_thumbnail, R.id.layout_image),
}
