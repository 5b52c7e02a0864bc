package valrelix

import app.util4.LocaleUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ValreLixPolicies {
    data class ValreLixPolicy(
        @SerializedName("notiMinIntervalHours")
        var notiMinIntervalHours: Int = 24,

        @SerializedName("notiTimeArea")
        var notiTimeArea: List<String> = emptyList<String>(),

        @SerializedName("supportLanguage")
        var supportLanguage: List<String> = emptyList<String>(),

        @SerializedName("killScreenCheck")
        var killScreenCheck: List<String> = emptyList<String>(),

        @SerializedName("confirmScreenCheck")
        var confirmScreenCheck: List<String> = emptyList<String>(),
        @SerializedName("whiteList")
        var whiteList: List<String> = emptyList<String>(),

        @SerializedName("whiteStartList")
        var whiteStartList: List<String> = emptyList<String>(),


        var fixedKillText: String = "",

        var tempKillTextList: List<String> = ArrayList<String>(),

        var fixedConfirmText: String = "",

        var tempConfirmTextList: List<String> = ArrayList<String>()

    ) {
        companion object {
            fun parseData(jsonString: String): ValreLixPolicy? {
                // An empty string skips Gson entirely, and any parse exception also yields null,
                // so both cases reach the defaults in getPolicy.
                if (jsonString.length > 0) {
                    return try {
                        Gson().fromJson(jsonString, ValreLixPolicy::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                return null
            }
        }
    }
    companion object {
        /**
         * Returns null only when the device language is not in supportLanguage; a failed or empty
         * remote string falls back to built-in defaults.
         */
        fun getPolicy(remote: String): ValreLixPolicy? {
            var policyData = ValreLixPolicy.parseData(remote)

            // Fall back to built-in defaults when the remote data is missing or invalid
            if (policyData == null) {
                val notiTimeAreaDefault = ArrayList<String>().apply {
                    add("08-21")
                }
                val supportLanguageDefault = ArrayList<String>().apply{
                    add("ko")
                    add("en")
                }

                val killScreenCheckDefault = ArrayList<String>().apply{
                    add("\uac15\uc81c \uc911\uc9c0")
                    add("\uac15\uc81c\uc911\uc9c0")
                    add("\uac15\uc81c \uc885\ub8cc")
                    add("\uac15\uc81c\uc885\ub8cc")

                    add("force stop")
                    add("Force stop")
                    add("Force Stop")
                }
                // Repeats every kill-screen entry and adds confirm labels; edit shared entries in
                // both lists.
                val confirmScreenCheckDefault = ArrayList<String>().apply{
                    add("\uac15\uc81c \uc911\uc9c0")
                    add("\uac15\uc81c\uc911\uc9c0")
                    add("\uac15\uc81c \uc885\ub8cc")
                    add("\uac15\uc81c\uc885\ub8cc")
                    add("\ud655\uc778")

                    add("force stop")
                    add("Force stop")
                    add("Force Stop")
                    add("confirm")
                    add("Confirm")
                }
                // The whitelists and kill/confirm text fields keep their empty defaults here.
                policyData = ValreLixPolicy(
                    notiMinIntervalHours = 24,
                    notiTimeArea = notiTimeAreaDefault,
                    supportLanguage = supportLanguageDefault,
                    killScreenCheck = killScreenCheckDefault,
                    confirmScreenCheck = confirmScreenCheckDefault,
                )
            }

            // Checked for remote and default policies alike, so a parsed remote policy is also
            // dropped when it omits the device language; with the defaults only "ko" and "en"
            // pass.
            if (!policyData.supportLanguage.contains(LocaleUtils.getDefaultLanguage())) {
                LocaleUtils.getDefaultLanguage()
                policyData = null
            }
            return policyData
        }
    }
}
