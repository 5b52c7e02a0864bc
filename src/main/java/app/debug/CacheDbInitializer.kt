/*
 * Clears the cache repository on the IO dispatcher behind a progress dialog, then shows a short
 * success or failure toast; the dialog is hidden after either outcome.
 */
package app.debug

import android.widget.Toast

import app.dialog.InnerProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheDbInitializer(private val owner: VallaVikTestFragment) {
    suspend operator fun invoke() {
        InnerProgressDialog.showProgressDialog(owner.context, "캐싱 DB 초기화 중…", true)
        // Exceptions from the clear become the failure toast, so hiding the dialog still runs.
        runCatching {
            withContext(Dispatchers.IO) { VallaVikCacheClearer().invoke() }
        }.onSuccess {
            Toast.makeText(owner.context, "캐싱 DB를 초기화했습니다.", Toast.LENGTH_SHORT).show()
        }.onFailure {
            Toast.makeText(owner.context, "캐싱 DB 초기화에 실패했습니다.", Toast.LENGTH_SHORT).show()
        }
        InnerProgressDialog.hideProgressDialog()
    }
}
