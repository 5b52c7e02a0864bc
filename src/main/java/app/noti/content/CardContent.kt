/*
 * Holds a card's literal title and text plus a drawable icon resource id.
 */
package app.noti.content

import androidx.annotation.DrawableRes

data class CardContent(
    val title: String,
    val text: String,
    @DrawableRes val iconRes: Int
) {
    override fun toString(): String = "Content(title=$title, text=$text, iconRes=$iconRes)"
}
