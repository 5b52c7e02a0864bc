/*
 * Default helpers for pages hosted inside ImageComparisonContainerPageFragment. They forward
 * inquire-dialog visibility to that parent, switch to the group list when at most one group
 * remains, and show toasts in a shared custom layout. Forwarding does nothing when the fragment
 * has no parent or its parent is a different type.
 */
package ui.host

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.imagecompare6.ImageCleanViewModel
import app.imagecompare6.ImageComparisonContainerPageFragment
import app.toast.ToastUtils
import com.dorvira.alyac.R

interface DialogHost {

    fun showInquireDialog(fragment: Fragment, show: Boolean) {
        fragment.parentFragment?.let { (it as? ImageComparisonContainerPageFragment)?.showInquireDialog(show) }
    }

    /**
     * Returns true after showing LIST_GROUP when groupCount is zero or one. For example, 1 gives
     * true and a page switch, while 2 gives false and nothing changes.
     */
    fun goListGroupIfSingle(viewModel: ImageCleanViewModel, groupCount: Int): Boolean {
        if (groupCount <= 1) {
            viewModel.showFragment(ImageComparisonContainerPageFragment.ImageComparisonPage.LIST_GROUP)
            return true
        }
        return false
    }

    /**
     * Both overloads inflate the same custom layout. This one resolves a string resource and the
     * other sets raw text; duration defaults to Toast.LENGTH_SHORT.
     */
    fun showToast(context: Context, @StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
        val viewToast = View.inflate(context, R.layout.custom_image_comparison_toast_layout, null)
        val textView = viewToast.findViewById<TextView>(R.id.text_view_custom_toast_text)
        textView.setText(messageId)
        ToastUtils.showCustomToast(context, duration, viewToast)
    }

    fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        val viewToast = View.inflate(context, R.layout.custom_image_comparison_toast_layout, null)
        val textView = viewToast.findViewById<TextView>(R.id.text_view_custom_toast_text)
        textView.text = message
        ToastUtils.showCustomToast(context, duration, viewToast)
    }
}
