/*
 * Runs a license authentication check from a debug fragment and shows each step in that fragment's
 * views. It reads the advertising ID on the IO dispatcher and displays it. It stops with a long
 * toast if the ID fails AppUtils.checkAdId or the network is unavailable. Otherwise it hands the
 * ID to the fragment's client with three callbacks (success, code result, error), and each
 * callback writes into the same response text view. The success callback formats and stores the
 * license dates and shows a dialog; the code callback deletes the license when the code matches
 * RemoveLicense.
 */
package app.debug

import android.widget.Toast
import app.notify.AppUtils
import app.prefs.B2bLicensePrefs
import app.util4.AdIdHelper
import app.util4.DateUtils2
import app.util4.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.dorvira.alyac.R
import com.dorvira.alyac.domain.model.RespB2bAuth
import com.dorvira.alyac.user_interface.LicenseManager
import com.google.gson.Gson

class B2bLicenseAuthCoroutine(private val b2bLicenseFragment: B2bLicenseTestFragment) {

    /**
     * The operator lets callers write instance(scope). The async plus immediate await only moves
     * the ID lookup off the caller's thread and suspends until it finishes. The later binding!!
     * accesses throw if the fragment's view binding has been released by then.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        // 광고 ID 는 IO 디스패처에서 가져온다.
        val adId = coroutineScope.async(Dispatchers.IO) {
            AdIdHelper.getAdId(b2bLicenseFragment.requireContext(), "")
        }.await()

        b2bLicenseFragment.binding!!.tvFTestB2bLicenseAdId.text = adId

        if (AppUtils.checkAdId(adId).not()) {
            val adIdCheck = b2bLicenseFragment.getString(R.string.common_adId_check)
            Toast.makeText(b2bLicenseFragment.requireContext(), adIdCheck, Toast.LENGTH_LONG).show()
            return
        }

        if (NetworkUtils.isNetworkAvailable(b2bLicenseFragment.requireContext()).not()) {
            val netWorkCheck = b2bLicenseFragment.getString(R.string.common_network_check)
            Toast.makeText(b2bLicenseFragment.requireContext(), netWorkCheck, Toast.LENGTH_LONG).show()

            return
        }

        val b2bLicenseClient = b2bLicenseFragment.b2bLicenseClient

        // The callbacks cast their untyped arguments, so the client must pass a RespB2bAuth, an
        // Int code with a nullable String, and a Throwable; any other type throws
        // ClassCastException inside the callback.
        b2bLicenseClient.authB2bLicense(
            adId,
            { response -> onLicenseAuthResponse(b2bLicenseFragment, response as RespB2bAuth) },
            { code, message -> onLicenseCodeResult(b2bLicenseFragment, code as Int, message as String?) },
            { exception -> onLicenseAuthError(b2bLicenseFragment, exception as Throwable) }
        )

        // The timestamp is written as soon as authB2bLicense returns, whatever any callback
        // reports later; the early returns above leave it untouched.
        B2bLicensePrefs.lastCheckTimeB2bLicense = System.currentTimeMillis()
    }

    // 인증 성공 시 라이센스 기간을 표시하고 저장한다.
    fun onLicenseAuthResponse(b2bLicenseFragment: B2bLicenseTestFragment, respB2bLicenseMoca2: RespB2bAuth) {
        respB2bLicenseMoca2.code

        respB2bLicenseMoca2.message

        respB2bLicenseMoca2.data.let { dataB2bLicense ->
            Gson().toJson(dataB2bLicense)
            // A failed result, or a successful one with no license, changes neither the views nor
            // the prefs.
            if (dataB2bLicense.isSuccess) {
                if (dataB2bLicense.license != null) {
                    val formatStartDate = DateUtils2.getSimpleFormatterTime(dataB2bLicense.license!!.startDate, "yyyy.MM.dd")
                    val formatEndDate = DateUtils2.getSimpleFormatterTime(dataB2bLicense.license!!.endDate, "yyyy.MM.dd")

                    // Appends to the response view, unlike the code and error callbacks, which
                    // replace its text.
                    b2bLicenseFragment.binding!!.tvFTestB2bLicenseResponse.append(String.format("\n[register] 시작: $formatStartDate / 종료: $formatEndDate"))

                    B2bLicensePrefs.addLicense(dataB2bLicense.license!!.name, dataB2bLicense.license!!.startDate, dataB2bLicense.license!!.endDate)

                    AppUtils.showSuccessDialog()
                }
            }
        }
    }

    // 코드 결과 리턴. RemoveLicense 코드이면 라이센스를 삭제한다.
    fun onLicenseCodeResult(b2bLicenseFragment: B2bLicenseTestFragment, code: Int, mgs: String?) {
        // Any other code is only displayed; the stored license stays.
        if (code == LicenseManager.LicenseAction.RemoveLicense.code) {
            LicenseManager.instance.removeB2bLicense(b2bLicenseFragment.requireContext())
        }
        // A null message is printed as the text "null" by the string template.
        b2bLicenseFragment.binding!!.tvFTestB2bLicenseResponse.text = "code: $code, message: $mgs"
    }

    fun onLicenseAuthError(b2bLicenseFragment: B2bLicenseTestFragment, exception: Throwable) {
        // TextView treats a null message as empty text.
        b2bLicenseFragment.binding!!.tvFTestB2bLicenseResponse.text = exception.message
    }
}
