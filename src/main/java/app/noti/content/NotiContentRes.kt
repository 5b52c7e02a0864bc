package app.noti.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Title, text and icon resources of a promoted notification.
 */
internal data class NotiContentRes(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int,
)
