/*
 * Handles the negative button of the scan-cancel dialog from
 * DraleNoProgressFragment.showCancelDialog by flagging the fragment for exit and replaying a back
 * press.
 */
package draleno

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class DraleNoDialogListener(private val mFragment: DraleNoProgressFragment) :
    BaseRequestDialog() {
    override fun onClickNegativeButton(event: Event) {
        super.onClickNegativeButton(event)
        mFragment.mIsExitRequested = true
        // 종료 요청으로 표시한 뒤 뒤로 가기로 화면을 닫는다.
        if (mFragment.isAdded && mFragment.activity != null) {
            val activity = mFragment.activity
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
