/*
 * Dialog action that excludes one listed app: on the positive button it toggles the package as a
 * target, removes its adapter row, shows a snackbar and re-runs onSolve.
 */
package draleno

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.toast.ToastUtils
import app.fishing3.DraleNoManager

class ExcludeAppDialogListener(private val packageName: String, private val fragment: DraleNoDetectionFragment, private val position: Int): BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event?) {
        super.onClickPositiveButton(event)
        DraleNoManager.INSTANCE.toggleDraleNoTarget(packageName)
        // Uses the row index captured when the dialog was built, so that row must still be at that
        // position.
        fragment.mAdapter.deleteItem(position)

        ToastUtils.showSnackBarToast(fragment.context, fragment.getString(R.string.fishing_app_excluded), R.drawable.check_checked_circle_transparent_24)

        fragment.onSolve()
    }
}
