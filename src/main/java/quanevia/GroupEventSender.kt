package quanevia

/**
 * Header buttons of the sender page: 0 closes the page, any other kind marks every message of
 * the sender as read.
 */
class GroupEventSender(private val page: QuaneViaSenderPage, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> page.activity?.onBackPressedDispatcher?.onBackPressed()
            else -> page.pushRepository?.readAllMsg(page.packageName)
        }
    }
}
