package phishing

import android.content.Context
import app.fishing.DraleNoDetector
import app.util4.DateUtils2
import app.util4.PackageUtils
import appicon.IconEncoder
import com.dorvira.alyac.domain.model.ai_phishing.ReqAppInfo
import com.dorvira.alyac.domain.model.ai_phishing.ReqMalappsAnalyze
import phishingapi.PhishingApiClient

/**
 * Sends one installed app's information (name, permissions, installer, icon, install time) for
 * analysis when constructed. Runs the request on the caller's thread; failures are logged.
 */
class AppInfoUploader(context: Context, packageName: String, apiClient: PhishingApiClient) {
    init {
        try {
            val appInfo = PackageUtils.getPackageInfo(context, packageName)
            val body = ReqMalappsAnalyze(
                DateUtils2.getCurrentIso8601Timestamp(),
                ReqAppInfo(
                    appInfo.packageName,
                    PackageUtils.getAppName(context, appInfo.packageName) ?: appInfo.packageName,
                    DraleNoDetector.INSTANCE.getPermissions(appInfo.packageName).orEmpty(),
                    DraleNoDetector.INSTANCE.getSourcePackageName(appInfo.packageName),
                    IconEncoder.makeIconBase64(context, appInfo),
                    DateUtils2.getInstallIso8601Timestamp(appInfo.firstInstallTime),
                ),
            )
            apiClient.sendMalappsAnalyzeSync(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
