/*
 * Singleton that decides whether a show is allowed now, capping shows per time window per day. The
 * enable flag and target list come from QuaneViaPref, exclusions come from AppConfig, and the
 * windows and cap come from RemoteShowConfig. isShowNotiEnable keeps per-window counters for the
 * current date as JSON in QuaneViaPref. It resets them when the remote windows or the date change,
 * and saves them when a show is granted. initialize registers the instance on the shared event
 * bus.
 */
package app.gallavio

import android.content.Context
import app.core2.AppConfig
import app.prefs.QuaneViaPref
import app.task3.Initializable
import app.util4.DateUtils2
import com.google.gson.Gson
import app.core.EventBusHolder
import org.json.JSONObject
import quanevia.RemoteShowConfig
import java.util.Arrays
import java.util.Calendar

enum class QuaneViaManager : Initializable {
    INSTANCE;

    lateinit var mContext: Context
    override fun initialize() {
        EventBusHolder.event.register(this)
    }

    fun isEnable(): Boolean {
        return QuaneViaPref.quaneViaEnable
    }

    fun isExcludeApp(packageName: String): Boolean {
        return AppConfig.quaneViaExcludeApp.contains(packageName)
    }

    /**
     * Exclusion wins, so a package on AppConfig's exclude list is never included, even if the
     * target list has it.
     */
    fun isIncludeApp(packageName: String): Boolean {
        val quaneViaTargetList = QuaneViaPref.quaneViaTargetList

        val isIncludeApp = !isExcludeApp(packageName) &&
            quaneViaTargetList.contains(packageName)

        return isIncludeApp
    }

    fun isShowNotiEnable(nowCalendar: Calendar): Boolean {
        var remoteTimeArea = RemoteShowConfig.remoteTimeArea
        val remoteShowMaxCount = RemoteShowConfig.remoteShowMaxCount

        // 시간 제한 중지(테스트)
        if (remoteShowMaxCount < 0) return true

        //check time area
        if (remoteTimeArea.toString() != QuaneViaPref.timeArea) {
            // The windows differ from the stored ones, so counters reset to one zero per window.
            // For example, three windows store state "[0, 0, 0]".
            QuaneViaPref.timeArea = remoteTimeArea.toString()

            val jsonObj = JSONObject()
                .put("date", "")
                .put("state", Arrays.toString(Array(remoteTimeArea.size) { 0 }))
            QuaneViaPref.showingStatus = jsonObj.toString()
        }

        // Preference 업데이트
        if (remoteShowMaxCount != QuaneViaPref.showMaxCount) {
            QuaneViaPref.showMaxCount = remoteShowMaxCount
        }

        //read show count
        val gson: Gson = Gson()
        var showingStatus: RemoteShowConfig.ShowingStatus =
            gson.fromJson(QuaneViaPref.showingStatus, RemoteShowConfig.ShowingStatus::class.java)
        var date = showingStatus.date
        // Parses the stored "[a, b]" text back to ints. MutableList.toString writes the same
        // format when saving.
        var status = showingStatus.state
            .removeSurrounding("[", "]")
            .replace(" ", "")
            .split(",")
            .map { it.toInt() }
            .toMutableList()

        //check date info
        var sdfDate = DateUtils2.getSimpleFormatterTime(nowCalendar.timeInMillis, "yyyy.MM.dd")
        // On a new day every window starts again at zero.
        if (date != sdfDate) {
            status = Array(remoteTimeArea.size) { 0 }.toMutableList()
            date = sdfDate
        }

        //check time count
        val now = nowCalendar.get(Calendar.HOUR_OF_DAY)
        var index = 0

        // Windows are checked in order, and the first matching one still under the cap is counted.
        // For example, with windows ["9-12","18-21"], cap 2, hour 19 and stored [0, 1], the result
        // is [0, 2] and true; a second call then returns false.
        for (area in remoteTimeArea) {
            var areaArray = area.split("-")
            // Area is "start-end" in hours, compared as numbers with start inclusive and end
            // exclusive, e.g. "10-14" at hour 12 matches.
            if (areaArray[0].toInt() <= now && now < areaArray[1].toInt()) {
                if (status[index] < remoteShowMaxCount) {
                    status[index] += 1

                    //save Count
                    val jsonObj = JSONObject()
                        .put("date", date)
                        .put("state", status.toString())
                    QuaneViaPref.showingStatus = jsonObj.toString()

                    return true
                }
            }
            index++
        }

        // No matching window has room. A reset from a date change above is not saved on this path.
        return false
    }
}
