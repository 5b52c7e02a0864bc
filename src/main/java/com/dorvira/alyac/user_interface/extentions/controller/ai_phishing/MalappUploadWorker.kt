/*
 * Sends a batch of installed apps to the phishing service for malicious-app analysis. A
 * comma-separated list of package names from the work input is turned into request items holding
 * each app's name, permissions, source, icon in Base64 and install time. The batch goes out in one
 * synchronous request, and only if a device access token is stored. The work succeeds only on a
 * successful response with a body; every other outcome is a failure without retry.
 */
package com.dorvira.alyac.user_interface.extentions.controller.ai_phishing

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dorvira.alyac.domain.model.ai_phishing.ReqAppInfo
import com.dorvira.alyac.domain.model.ai_phishing.ReqMalappsAnalyzes
import com.dorvira.alyac.domain.model.ai_phishing.error.ResErrorAIPhishing
import com.google.gson.Gson

import app.prefs.base.AiTokenStore.INSTANCE as DeviceTokenStore
import appicon.IconEncoder
import app.util4.DateUtils2 as DateUtils
import app.util4.PackageUtils
import phishingapi.PhishingApiClient
import app.fishing.DraleNoDetector.INSTANCE as AppInfoRepository

class MalappUploadWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val context = applicationContext
        val mPhishingApiClient = PhishingApiClient(context)

        // Without the items_list input the work fails at once.
        val itemsListString = inputData.getString("items_list")
            ?: return Result.failure()
        // Taken once, so every item in the batch shares the same request timestamp.
        val packageTime = DateUtils.getCurrentIso8601Timestamp()

        // Package lookups run before the try below, so an exception while reading package info
        // leaves doWork uncaught.
        val itemsList = itemsListString.split(",").map { packageName ->
            val appInfo = PackageUtils.getPackageInfo(context, packageName)
            val installTime = DateUtils.getInstallIso8601Timestamp(appInfo.firstInstallTime)
            val iconString = IconEncoder.makeIconBase64(context, appInfo)
            // Shadows the lambda's packageName with the value from the package info, which the
            // lookups below then use.
            val packageName = appInfo.packageName
            val titleName = PackageUtils.getAppName(context, appInfo.packageName)
            // A null permission list becomes an empty list, so the request always carries a list.
            val permissions = AppInfoRepository.getPermissions(packageName).orEmpty()
            val source = AppInfoRepository.getSourcePackageName(packageName)
            ReqMalappsAnalyzes.Item(
                ReqAppInfo(
                    packageName,
                    titleName,
                    permissions,
                    source,
                    iconString,
                    installTime,
                ),
            )
        }

        val body = ReqMalappsAnalyzes(packageTime, itemsList)

        return try {
            // The token is only checked for presence here and is not passed to the client; a null
            // or empty token ends the work with failure before any request.
            val token = DeviceTokenStore.getDeviceAccessToken(context)
            if (token.isNullOrEmpty()) {
                return Result.failure()
            }

            // A blocking call; an exception it throws lands in the outer catch and gives failure.
            val response = mPhishingApiClient.sendMalappsAnalyzesSync(body)

            // A successful status with a null body still falls through to failure.
            if (response.isSuccessful) {
                val analyzes = response.body()
                if (analyzes != null) {
                    itemsList.size
                    return Result.success()
                }
            } else {
                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // The error body is parsed into ResErrorAIPhishing, but its code and
                        // message are read without being kept, so the result stays failure.
                        val res = errorBody.string()
                        val errorResponse = Gson().fromJson(res, ResErrorAIPhishing::class.java)
                        errorResponse.error.code
                        errorResponse.error.message
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Result.failure()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}
