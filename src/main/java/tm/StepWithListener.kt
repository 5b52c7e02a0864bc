package tm

import android.app.Dialog
import androidx.viewpager2.widget.ViewPager2

/**
 * Button of a StepWithDialog page: moves the pager to the next step, and closes the dialog on the
 * last step.
 */
class StepWithListener(val viewPager: ViewPager2, val dialog: Dialog) {

    fun onClickButton(position: Int) {
        val count = viewPager.adapter?.itemCount ?: 0
        if (position + 1 < count) {
            viewPager.currentItem = position + 1
        } else {
            dialog.dismiss()
        }
    }
}
