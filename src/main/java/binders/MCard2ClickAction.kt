package binders

import android.os.Bundle

import analytics.FirebaseEvent
import intents.ActionType

/**
 * Button of the second home M-card (HomeMCard2ViewBinder): as the first card's, but the card's own
 * page is the file cleaning start page (quick clean).
 */
@FirebaseEvent
class MCard2ClickAction(screenName: String, bundle: Bundle) :
    MCard1ClickAction(screenName, bundle, ActionType.ShowFileCleanStartPage)
