/*
 * Shows a transparent-background dialog with a message and a Lottie animation while work runs.
 * Every showProgress overload funnels into one that fills the message, starts the animation and
 * shows the dialog. hideProgress pauses the animation and dismisses the dialog.
 */
package app.ui.progress

import android.content.DialogInterface
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import app.resources.Ids
import app.resources.Layouts
import com.airbnb.lottie.LottieAnimationView

class ProgressDialog(val context: Context) {
	val dialog = AppCompatDialog(context).apply {
		setCancelable(true)
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		setContentView(Layouts.nid_progress_dialog)
	}
	/**
	 * Both views are looked up after setContentView and may be null, so later uses go through safe
	 * calls.
	 */
	val messageView = dialog.findViewById<AppCompatTextView>(Ids.nid_progress_dialog_message)
	val animationView = dialog.findViewById<LottieAnimationView>(Ids.nid_progress_dialog_animation)

	fun showProgress(resourceId: Int, cancelListener: DialogInterface.OnCancelListener? = null) {
		showProgress(context.resources.getString(resourceId), cancelListener)
	}

	fun showProgress(resourceId: Int) {
		showProgress(context.resources.getString(resourceId))
	}

	fun showProgress(msg: String) {
		showProgress(msg, null)
	}

	fun showProgress(msg: String, cancelListener: DialogInterface.OnCancelListener? = null) {
		// Nothing is shown while ActivityFinishingChecker reports the context as finishing.
		if (ActivityFinishingChecker.isFinishing(context)) return

		messageView?.text = msg
		// A null listener leaves any earlier listener in place.
		cancelListener?.let { dialog.setOnCancelListener(it) }
		animationView?.playAnimation()
		dialog.show()
	}

	fun hideProgress() {
		// Dismiss runs only while the dialog is showing.
		if (ActivityFinishingChecker.isFinishing(context)) return

		if (dialog.isShowing) {
			animationView?.pauseAnimation()
			dialog.dismiss()
		}
	}
}
