package phishing

import android.content.Context
import app.util4.DateUtils2
import app.util4.PackageUtils
import com.dorvira.alyac.domain.model.ai_phishing.ReqUninstall
import phishingapi.PhishingApiClient

/**
 * Reports that an app was removed when constructed. Runs the request on the caller's thread;
 * failures are logged. The label falls back to the package name once the app is gone.
 */
class RemovedAppInfoUploader(packageName: String, context: Context, apiClient: PhishingApiClient) {
    init {
        try {
            val appLabel = PackageUtils.getAppName(context, packageName) ?: packageName
            apiClient.sendUninstallSync(
                ReqUninstall(DateUtils2.getCurrentIso8601Timestamp(), packageName, appLabel)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
