/*
 * Runs a single B2B license check for the test screen and shows each step's outcome in its views.
 * It fetches the advertising ID on the IO dispatcher and displays it. It then checks the ID and
 * network availability, and finally calls the fragment's b2bLicenseClient with three callbacks.
 * The companion callbacks write to the fragment's response text view. Only the success path also
 * stores license dates and may prompt the user. The last-check time is saved as soon as
 * getB2bLicense returns, whatever its callbacks later report.
 */
package app.debug

import android.widget.Toast
import com.dorvira.alyac.R
import com.dorvira.alyac.domain.model.RespB2bLicense
import com.dorvira.alyac.user_interface.LicenseManager
import app.notify.AppUtils
import app.prefs.AppSettings
import app.prefs.B2bLicensePrefs
import app.util4.AdIdHelper
import app.util4.DateUtils2
import app.util4.NetworkUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class B2bLicenseRequestJob(private val fragment: B2bLicenseTestFragment) {

    /**
     * Suspends until the ID lookup finishes. It dereferences fragment.binding with !! after
     * resuming, so the fragment's view must still exist by then.
     */
    suspend fun run(lifecycleScope: CoroutineScope) {
        // 광고 아이디 가져오기
        val adId = lifecycleScope.async(Dispatchers.IO) {
            AdIdHelper.getAdId(fragment.requireContext(), "")
        }.await()
        // await resumes in the caller's context rather than on Dispatchers.IO, so the view is
        // updated there.
        fragment.binding!!.tvFTestB2bLicenseAdId.text = adId

        // 광고 아이디 체크
        if (!AppUtils.checkAdId(adId)) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.common_adId_check).toString(), Toast.LENGTH_LONG).show()
            // Returning here means the request is never sent, so lastCheckTimeB2bLicense keeps its
            // old value.
            return
        }

        // 인터넷 상태 체크
        if (!NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.common_network_check).toString(), Toast.LENGTH_LONG).show()
            return
        }

        // 라이선스 요청
        fragment.b2bLicenseClient.getB2bLicense(
            adId,
            { onLicenseResponse(fragment, it as RespB2bLicense) },
            { action, message -> onLicenseResult(fragment, action as Int, message as String) },
            { onLicenseError(fragment, it as Throwable) }
        )
        B2bLicensePrefs.lastCheckTimeB2bLicense = System.currentTimeMillis()

    }

    companion object {

        // 라이선스 요청 성공
        fun onLicenseResponse(fragment: B2bLicenseTestFragment, response: RespB2bLicense) {
            val resultCode = response.code
            val message = response.message
            val data = response.data

            with(fragment.binding!!) {
                // Only data is serialized. Code and message are read but not displayed on this
                // path.
                tvFTestB2bLicenseResponse.text = Gson().toJson(data).let {
                    String.format("[update] $it")
                }
            }

            // With a null license, only the JSON is shown: nothing is stored and no dialog
            // appears.
            data.license?.let {
                val start = DateUtils2.getSimpleFormatterTime(it.startDate, "yyyy.MM.dd")
                val end = DateUtils2.getSimpleFormatterTime(it.endDate, "yyyy.MM.dd")

                with(fragment.binding!!) {
                    tvFTestB2bLicenseResponse.append(String.format("\n[update] 시작: $start / 종료: $end"))
                }

                // 라이선스 저장
                B2bLicensePrefs.addLicense(it.name, it.startDate, it.endDate)

                // B2B 라이선스
                val isValid = DateUtils2.isOverDay(it.startDate) && DateUtils2.isUnderDay(it.endDate)
                // The dialog appears only when the computed validity disagrees with the stored
                // setting. For example, a license passing both DateUtils2 checks while
                // b2bLicenseEnable is false triggers showChangeDialog.
                val current = AppSettings.b2bLicenseEnable

                if (isValid != current) {
                    AppUtils.showChangeDialog(fragment.requireContext())
                }
            }
        }

        // 라이선스 요청 실패
        fun onLicenseError(fragment: B2bLicenseTestFragment, error: Throwable) {
            // Replaces the whole response text, discarding any earlier output.
            with(fragment.binding!!) {
                tvFTestB2bLicenseResponse.text = error.message
            }
        }

        // 라이선스 요청 결과
        fun onLicenseResult(fragment: B2bLicenseTestFragment, action: Int, message: String) {
            // Only the RemoveLicense code removes the stored B2B license. Every other code is just
            // displayed.
            if (action == LicenseManager.LicenseAction.RemoveLicense.code) {
                LicenseManager.instance.removeB2bLicense(fragment.requireContext())
            }
            with(fragment.binding!!) {
                tvFTestB2bLicenseResponse.text = "code: $action, message: $message"
            }
        }

    }
}
