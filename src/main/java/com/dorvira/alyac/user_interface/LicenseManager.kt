/*
 * Syncs the device's B2B license state with a server. updateB2bLicense fetches the advertising id
 * on the IO dispatcher, then on the main thread checks the id and the network, requests the
 * license and routes the reply to one of three callbacks. A returned license is stored in
 * B2bLicensePrefs and checked against AppSettings.b2bLicenseEnable. A failure code of 40002 clears
 * local state through removeB2bLicense, and an exception shows a toast. The class is a lazily
 * created singleton reached through instance or getInstance.
 */
package com.dorvira.alyac.user_interface

import android.content.Context
import android.widget.Toast

import app.billing.B2bLicenseClient
import com.dorvira.alyac.domain.model.RespB2bLicense
import app.inappmessage.PushFacade
import app.notify.AppUtils
import app.prefs.AppSettings
import app.prefs.B2bLicensePrefs
import app.util4.AdIdHelper
import app.util4.DateUtils2
import app.util4.NetworkUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.dorvira.alyac.R

class LicenseManager private constructor() {

    enum class LicenseAction(val code: Int) {
        RemoveLicense(40002)
    }

    fun removeB2bLicense(context: Context) {
        // The flag is read before the reset so the change dialog appears only when a license was
        // enabled beforehand; read afterwards, it would always be false.
        val isEnable = AppSettings.b2bLicenseEnable
        B2bLicensePrefs.resetLicense()
        PushFacade.setTag<String>(context, PushFacade.DeviceTagKey.TAG_KEY_PREMIUM_MODE, "false")
        AppSettings.b2bLicenseEnable = false
        if (isEnable) AppUtils.showChangeDialog(context)
    }

    fun updateB2bLicense(context : Context?) {

        // A null context ends the call with no request, no toast and no timestamp update.
        if (context == null) return

        CoroutineScope(Dispatchers.IO).launch {
            val adId = AdIdHelper.getAdId(context, "")
            // The checks, toasts and request start on the main thread; only the ad-id lookup runs
            // on IO.
            withContext(Dispatchers.Main) {
                if (AppUtils.checkAdId(adId).not()) {
                    Toast.makeText(context, context.getString(R.string.common_adId_check), Toast.LENGTH_LONG).show()
                    return@withContext
                }
                val network = NetworkUtils.isNetworkAvailable(context)
                if (network.not()) {
                    Toast.makeText(context, context.getString(R.string.common_network_check), Toast.LENGTH_LONG).show()
                    return@withContext
                }
                B2bLicenseClient().getB2bLicense(
                    adId,
                    { ret: RespB2bLicense ->
                        ret.code
                        ret.message
                        val data = ret.data
                        Gson().toJson(data)
                        val license = data.license
                        if (license != null) {
                            String.format(
                                "[update] 시작: ${DateUtils2.getSimpleFormatterTime(license.startDate, "yyyy.MM.dd")}" +
                                    " / 종료: ${DateUtils2.getSimpleFormatterTime(license.endDate, "yyyy.MM.dd")}"
                            )
                            // The license is stored whatever its dates are; the date check below
                            // decides only whether a dialog appears.
                            B2bLicensePrefs.addLicense(license.name, license.startDate, license.endDate)

                            val checkLicense = DateUtils2.isOverDay(license.startDate) && DateUtils2.isUnderDay(license.endDate)
                            // The dialog is shown only when the date-based result differs from the
                            // stored flag, for example a computed false while the flag is true;
                            // the flag itself is not changed here.
                            if (checkLicense != AppSettings.b2bLicenseEnable) {
                                AppUtils.showChangeDialog(context)
                            }
                        }
                    },
                    { code: Any?, _: Any? ->
                        if (code == LicenseAction.RemoveLicense.code) {
                            removeB2bLicense(context)
                        }
                    },
                    { error: Throwable ->
                        val errorMsg = AppUtils.convertExceptionToMsg(error)
                        // The converted value is used as a string resource id.
                        Toast.makeText(context, context.getString(errorMsg), Toast.LENGTH_SHORT).show()
                        error.message
                    }
                )
                // This is written right after the request call, whichever callback runs later, and
                // is skipped when the ad-id or network check returns early.
                B2bLicensePrefs.lastCheckTimeB2bLicense = System.currentTimeMillis()
            }
        }
    }

    companion object {
        /**
         * Volatile together with the synchronized second null check lets getInstance create
         * exactly one instance across threads.
         */
        @Volatile
        private var sInstance: LicenseManager? = null

        val instance: LicenseManager
            @JvmName("instance") get() = getInstance()

        fun getInstance(): LicenseManager {
            return sInstance ?: synchronized(LicenseManager::class.java) {
                sInstance ?: LicenseManager().also { sInstance = it }
            }
        }
    }
}
