/*
 * Holds named notification groups, each a list of package names, and stores the user's list as
 * JSON in QuaneViaPref with a LiveData copy for observers. getData fills the preference from a
 * locale-chosen asset file when it is empty, then parses it. setData writes the JSON and posts a
 * copy of the list. getDefaultData parses the same asset into an in-memory cache.
 * autoClassifyToDefaultGroups uses that cache to add given packages to the user group whose name
 * matches the default group that lists them.
 */
package app.quanevia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.UserModeManager
import app.log.Logger2
import app.prefs.QuaneViaPref
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * 알림 그룹 데이터
 */
data class QuaneViaGrouping(
    @SerializedName("groupingName")
    var groupingName: String = "",

    @SerializedName("packageList")
    val packageList: ArrayList<String> = arrayListOf()
) {

    companion object {
        /** 기본 그룹 데이터 캐시 */
        @Volatile
        private var defaultDataCache: ArrayList<QuaneViaGrouping>? = null

        private val groupMutableLiveData = MutableLiveData<ArrayList<QuaneViaGrouping>>()

        val groupLiveData: LiveData<ArrayList<QuaneViaGrouping>>
            get() = groupMutableLiveData

        /** 그룹 데이터 변경 (저장 + LiveData postValue) */
        fun setData(group: ArrayList<QuaneViaGrouping>) {
            QuaneViaPref.quaneViaGroup = Gson().toJson(group)
            // Posts a new list so later edits to the caller's list do not change the value
            // observers hold; postValue allows calling from any thread.
            groupMutableLiveData.postValue(ArrayList(group))
        }

        fun getData(context: Context): ArrayList<QuaneViaGrouping> {
            val result = arrayListOf<QuaneViaGrouping>()
            try {
                // An empty preference means nothing is stored yet, so the default asset JSON is
                // copied into it and the first read gives the user the default groups.
                if (QuaneViaPref.quaneViaGroup.isEmpty()) {
                    try {
                        val json = context.resources.assets.open(getDefaultDataAssetPath())
                            .bufferedReader().use { it.readText() }
                        QuaneViaPref.quaneViaGroup = json
                    } catch (e: Exception) {
                        Logger2.exception(e)
                    }
                }
                Gson().fromJson(QuaneViaPref.quaneViaGroup, Array<QuaneViaGrouping>::class.java)
                    .forEach { result.add(it) }
            } catch (e: JsonSyntaxException) {
                Logger2.exception(e)
            }
            // Seeds the LiveData only on its first read; after that, changes reach observers
            // through setData.
            if (groupMutableLiveData.value == null) {
                groupMutableLiveData.postValue(ArrayList(result))
            }
            return result
        }

        private fun getDefaultDataAssetPath(): String {
            // Korea mode always uses the base asset. Otherwise the language picks the file: es and
            // ja have their own, zh with country TW gets the zh_rTW file, and other zh regions and
            // all other languages get English.
            if (UserModeManager.INSTANCE.isKorea()) return "quanevia/default_group.json"
            val locale = Locale.getDefault()
            return when (locale.language) {
                "es" -> "quanevia/default_group_es.json"
                "ja" -> "quanevia/default_group_ja.json"
                "zh" -> if (locale.country == "TW") "quanevia/default_group_zh_rTW.json" else "quanevia/default_group_en.json"
                else -> "quanevia/default_group_en.json"
            }
        }

        /**
         * 기본 그룹 데이터 로딩 (에셋 JSON → 메모리 캐시)
         * @return 기본 그룹 데이터 리스트. 파일 로딩 실패 시 빈 리스트
         */
        fun getDefaultData(context: Context): ArrayList<QuaneViaGrouping> {
            defaultDataCache?.let { return it }
            val result = arrayListOf<QuaneViaGrouping>()
            try {
                val json = context.resources.assets.open(getDefaultDataAssetPath())
                    .bufferedReader().use { it.readText() }
                Gson().fromJson(json, Array<QuaneViaGrouping>::class.java)
                    .forEach { result.add(it) }
            } catch (e: Exception) {
                Logger2.exception(e)
            }
            if (result.isNotEmpty()) {
                defaultDataCache = result
            }
            return result
        }

        fun autoClassifyToDefaultGroups(context: Context, packageNames: List<String>) {
            if (packageNames.isEmpty()) return

            val defaultData = getDefaultData(context)
            if (defaultData.isEmpty()) return

            val groups = getData(context)
            var needSave = false

            // For each package, the first default group listing it names the target, and the
            // package is added only if the user still has a group with that exact name that lacks
            // it. Example: default group Games lists com.a and the user's Games lacks it, so com.a
            // is appended. The list is saved once at the end.
            packageNames.forEach { packageName ->
                val defaultGroup = defaultData.find { it.packageList.contains(packageName) }
                    ?: return@forEach
                val userGroup = groups.find { it.groupingName == defaultGroup.groupingName }

                // Packages whose default group name no longer matches any user group are skipped.
                if (userGroup != null && !userGroup.packageList.contains(packageName)) {
                    userGroup.packageList.add(packageName)
                    needSave = true
                }
            }

            if (needSave) {
                setData(groups)
            }
        }
    }
}

/** Renames the group at index in place; the caller saves the list. */
fun ArrayList<QuaneViaGrouping>.updateGroupingNameAt(index: Int, name: String) {
    this[index].groupingName = name
}
