package app.notify

import app.license4.MarketHelper

/**
 * Which store this install came from, for prompts that only the Play Store build shows.
 */
object CustomMessageSheet {
    fun isGooglePlayStore(): Boolean = MarketHelper.getMarketType(null) == MarketHelper.MarketType.GOOGLE
}
