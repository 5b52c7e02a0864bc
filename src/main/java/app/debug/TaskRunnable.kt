/*
 * Runs one of three deferred actions chosen by kind, taking four untyped constructor values and
 * casting them to whatever that action needs. Kind 0 shows a dialog of purchases to cancel, kind 5
 * starts an image capture, and every other kind calls SharedUtils.sendAppPasswordNow. The values
 * passed in must match the kind, or run throws ClassCastException.
 */
package app.debug

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageCapture
import app.billing2.BillingManager
import app.debug.TestInAppBillingListener
import com.android.billingclient.api.Purchase
import com.bd.android.shared.SharedUtils
import java.util.concurrent.Executor
import org.json.JSONObject

class TaskRunnable(
    private val kind: Int,
    private val target: Any?,
    private val context: Any?,
    private val callback: Any?,
    private val extra: Any?
) : Runnable {

    // Each kind runs a different deferred task with its own captured values
    override fun run() {
        when (kind) {
            0 -> {
                // For kind 0, target is the purchase list, context the fragment, callback the
                // BillingManager and extra the billing listener. An empty list shows a toast
                // instead of a dialog.
                val list = target as List<Purchase>
                val fragment = this.context as TestInAppFragment
                if (!list.isEmpty()) {
                    val dialogContext = fragment.getContext()
                    // If the fragment has no context, no dialog is shown and nothing is reported.
                    if (dialogContext != null) {
                        // Each label joins one purchase's products with ", ". The labels keep the
                        // order of the list, so a chosen item index points to the same position in
                        // the list given to DialogChoiceListener.
                        val labels = list.map { purchase -> purchase.products.joinToString(", ") }
                        val builder = AlertDialog.Builder(dialogContext)
                            .setTitle("취소할 상품")
                        val items = labels.toTypedArray()
                        val holder = this.callback as BillingManager
                        val billingListener = this.extra as TestInAppBillingListener
                        builder.setItems(items, DialogChoiceListener(0, holder, list, billingListener, fragment))
                            .setNegativeButton("닫기", null)
                            .show()
                    }
                } else {
                    Toast.makeText(fragment.getContext(), "구매 이력이 없습니다.", Toast.LENGTH_SHORT).show()
                }
            }
            // Kind 5 forwards to takePicture, which runs the saved callback on the supplied
            // executor.
            5 -> {
                (this.target as ImageCapture).takePicture(
                    this.context as ImageCapture.OutputFileOptions,
                    this.callback as Executor,
                    this.extra as ImageCapture.OnImageSavedCallback
                )
            }
            else -> SharedUtils.sendAppPasswordNow(
                this.target as Context,
                this.context as String,
                this.callback as String,
                this.extra as JSONObject
            )
        }
    }
}
