/*
 * Handles the confirm button of a keyword delete dialog: it sends the confirmation analytics
 * through the fragment and then asks the fragment's view model, if present, to delete the given
 * keyword.
 */
package app.briberel

import analytics.AnalyticsEvents
import app.nordarex.NordaRexKeyword
import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

internal class KeywordDeleteListener(
    private val fragment: BribeRelKeywordFragment,
    private val keyword: NordaRexKeyword
) : BaseRequestDialog() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        val param = AnalyticsEvents.INSTANCE.getParam("BribeRel_Keyword_Del_Confirmed")
        fragment.sendFirebaseEvent("MF20_Noti_Block", param)
        fragment.viewModel?.deleteKeyword(keyword)
    }
}
