/*
 * Turns install status updates for optional modules into UpdateCallback calls. Download updates
 * become percentages, completion reports ready, and cancellation or failure reports
 * DOWNLOAD_FAILED. The completed, cancelled and failed states also unregister the listener through
 * ModuleInstaller.
 */
package app.notify

import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate

internal class ModuleInstallStatusListener(private val installer: ModuleInstaller, private val callback: UpdateCallback) : InstallStatusListener {
    override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
        // Updates that arrive after the installer has dropped its listener, for example after
        // cancel, are ignored.
        if (installer.listener == null) return

        when (update.installState) {
            // 대기
            1 -> Unit
            // 다운로드 중
            2 -> {
                val progressInfo = update.progressInfo
                val progress = progressInfo?.run {
                    // The percentage is computed by multiplying before dividing, so integer
                    // division keeps precision: 512 of 2048 bytes gives 51200 / 2048 = 25. With a
                    // zero or unknown total, progress is null.
                    if (totalBytesToDownload > 0) {
                        (bytesDownloaded * 100L / totalBytesToDownload).toInt()
                    } else {
                        null
                    }
                }

                progress?.let {
                    "${progress}%"
                }

                callback.onProgress(update.installState, progress)
            }
            // 완료
            4 -> {
                installer.removeListener()

                callback.onReady()
            }
            // 취소, 실패
            3,
            5 -> {
                update.installState

                installer.removeListener()

                callback.onError(ModuleInstaller.ModuleInstallError.DOWNLOAD_FAILED)
            }
            else -> {
                update.installState

                callback.onProgress(update.installState, null)
            }
        }
    }
}
