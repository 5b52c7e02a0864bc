/*
 * Holds string resource ids for a card's title and text, plus a drawable icon resource id.
 */
package app.noti.content

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotificationCard(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int
) {
    override fun toString(): String = "Res(titleRes=$titleRes, textRes=$textRes, iconRes=$iconRes)"
}
