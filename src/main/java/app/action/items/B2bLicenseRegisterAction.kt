/*
 * Registers a business license for this device. On the main dispatcher it fetches the advertising
 * id on IO, and it stops with a long toast if the id fails its check or no network is available.
 * Otherwise it calls the license client with success, failure and error callbacks, then stores the
 * current time as the last check time right after that call returns. A success with a license
 * stores it and shows a success dialog. A failure may remove the stored license, then opens a
 * message dialog, and an exception becomes a short toast.
 */
package app.action.items

import android.widget.Toast
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.billing.B2bLicenseClient
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.di3.ComponentHolder
import app.notify.AppUtils
import app.prefs.B2bLicensePrefs
import app.util4.AdIdHelper
import app.util4.DateUtils2
import app.util4.NetworkUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.domain.model.RespB2bAuth
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.LicenseManager
import com.google.gson.Gson
import intents.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class B2bLicenseRegisterAction : SuggestionItem() {
    /**
     * Taken from the component when the object is built; every toast, string lookup and license
     * removal in this class uses it.
     */
    val context = ComponentHolder.getComponent().context

    internal val licenseApi: B2bLicenseClient = B2bLicenseClient()

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.RegisterB2bLicense

    override fun onEvent(event: Event?) {}

    override fun doStartAction(event: Event?) {
        // The launch and the code after await run on the main dispatcher, where the toasts are
        // shown; async moves only the id lookup to IO.
        CoroutineScope(Dispatchers.Main).launch {
            // 1. adId 가져오기 (백그라운드에서)
            val adId = async(Dispatchers.IO) {
                AdIdHelper.getAdId(context, "")
            }.await()

            // 2. 광고 아이디 확인에 실패하면 안내 토스트 띄우고 종료
            if (!AppUtils.checkAdId(adId)) {
                // Shown when AppUtils.checkAdId rejects the id; then there is no license call and
                // the last check time is not updated.
                Toast.makeText(
                    context,
                    context.getString(R.string.common_adId_check),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // 3. 네트워크 없으면 안내 토스트 띄우고 종료
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // No network: the same long toast pattern, again with no license call and no
                    // check time update.
                    Toast.makeText(
                        context,
                        context.getString(R.string.common_network_check),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // 4. 실제 라이선스 API 호출
                    licenseApi.authB2bLicense(
                        adId,

                        { response: RespB2bAuth ->
                            val code = response.code
                            val message = response.message
                            val data = response.data

                            Gson().toJson(data)

                            // Needs both the success flag and a non-null license; any other
                            // response ends here with no dialog and nothing stored.
                            if (data.isSuccess && data.license != null) {
                                String.format(
                                    "[register] 시작: " +
                                            DateUtils2.getSimpleFormatterTime(data.license!!.startDate, "yyyy.MM.dd") +
                                            " / 종료: " +
                                            DateUtils2.getSimpleFormatterTime(data.license!!.endDate, "yyyy.MM.dd")
                                )

                                // 로컬에 라이센스 정보 저장
                                val license = data.license!!
                                B2bLicensePrefs.addLicense(
                                    license.name,
                                    license.startDate,
                                    license.endDate
                                )

                                // 사용자에게 성공 알림 띄우기
                                AppUtils.showSuccessDialog()
                            }
                        },

                        { code: Int, message: String ->
                            if (code == LicenseManager.LicenseAction.RemoveLicense.code) {
                                // Only the failure code equal to the RemoveLicense action code
                                // drops the stored license; every failure still opens the dialog
                                // below.
                                LicenseManager.getInstance().removeB2bLicense(context)
                            }
                            // The code and server message are appended to the dialog text, e.g.
                            // code 403 and message "denied" give "code: 403, message: denied".
                            failDialog("code: " + code + ", message: " + message)
                        },

                        { t: Throwable ->
                            val messageRes = AppUtils.convertExceptionToMsg(t)
                            Toast.makeText(
                                context,
                                context.getString(messageRes),
                                Toast.LENGTH_SHORT
                            ).show()
                            t.message
                        }
                    )

                    // 5. 마지막 체크 시간 저장
                    B2bLicensePrefs.lastCheckTimeB2bLicense = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Builds a custom message dialog request keyed to this class and starts it through a new
     * B2bLicenseFailureDialogAction with an OnBtnClicked event.
     */
    private fun failDialog(message: String) {
        val params = ParamMap(B2bLicenseRegisterAction::class.java).apply {
            put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            put(ParamKey.CustomDialogTitleResID, R.string.b2b_licence_dialog_title)
            // The dialog text is the fail text from resources, then a newline, then the given
            // detail.
            put(
                ParamKey.CustomDialogMessage,
                context.getString(R.string.b2b_licence_dialog_contents_fail) + "\n" + message
            )
        }

        B2bLicenseFailureDialogAction().startAction(Event(EventType.OnBtnClicked, params))
    }
}
