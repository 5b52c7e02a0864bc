/*
 * Deletes the sample images on the IO dispatcher behind a progress dialog, then shows a long toast
 * with the deleted count, or a no-images message when the count is zero or less.
 */
package app.debug

import android.content.Context
import android.widget.Toast

import app.dialog.InnerProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteSampleImagesTask(
    private val owner: VallaVikTestFragment,
    private val appContext: Context
) {
    suspend operator fun invoke() {
        InnerProgressDialog.showProgressDialog(owner.context, "샘플 이미지 삭제 중…", true)
        // The returned count picks the toast text, e.g. 3 gives the three-images message.
        val deleted = withContext(Dispatchers.IO) { DeleteSampleImagesWorker(owner, appContext).invoke() }
        InnerProgressDialog.hideProgressDialog()
        Toast.makeText(
            owner.context,
            if (deleted > 0) "샘플 이미지 ${deleted}장 삭제 (Pictures/ALYacPrivacyTest)"
            else "삭제할 샘플 이미지가 없습니다 (Pictures/ALYacPrivacyTest)",
            Toast.LENGTH_LONG
        ).show()
    }
}
