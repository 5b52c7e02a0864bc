package ads2

import android.content.Context
import android.view.View
import app.actions.SuggestionItem

/**
 * Runs a default ad's item when the ad is clicked. A reward item opens its link with the context;
 * any other item starts its action. source tells where the ad sits: 0 a display banner, 1 a
 * native ad.
 */
class AdClickListener @JvmOverloads constructor(
    private val item: SuggestionItem,
    private val context: Context,
    val source: Int = 0
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (item is DefaultBanner.RewardActionBase) {
            item.startAction(context)
        } else {
            item.startAction(null)
        }
    }
}
