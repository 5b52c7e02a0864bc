/*
 * Turns the current Wi-Fi state into drawable, color and string resource IDs for a Wi-Fi status
 * card. Thumb, track, icon background, bar color and the connected description grade the
 * connection's capabilities with WifiUtils.getSecurityLevel into HIGH, MID or anything else. When
 * no connection info is present, each of these falls back to the MID-style purple or normal
 * resources. Thumb and track look up the connection themselves through WifiHelper, while the other
 * methods take it as a parameter. Title and description instead branch on the integrated Wi-Fi
 * issue from IntegratedIssues. The class holds no state.
 */
package app.wifi5

import android.content.Context
import android.view.View
import com.dorvira.alyac.R
import app.core2.IntegratedIssues
import app.wifi.WifiHelper.INSTANCE as WifiHelper
import app.wifi.WifiNetworkInfo
import app.util4.WifiUtils
import app.util4.WifiUtils.SecurityLevel as WifiSecurityLevel
import permissions.PermissionCheckItem
import healthcheck.PreInstaller
import safety.issue.IssueCategory

class WifiCardResolver {

    /**
     * message and guide are string IDs, color is a color ID, and show is a View visibility
     * constant (VISIBLE or GONE) for the guide text.
     */
    data class WifiCardResource (
        val message: Int,
        val color: Int,
        val guide: Int,
        val show: Int
    )

    /**
     * Levels are matched on .value. HIGH gives the default thumb and MID the purple one, and every
     * other level falls to red. No connection also gives purple, the same as MID.
     */
    fun getWifiThumbResource(context: Context): Int {
        val currentWifiConnection = WifiHelper.getConnectedWifiInfo(context)

        currentWifiConnection?.let {
            return when (WifiUtils.getSecurityLevel(currentWifiConnection.capabilities).value) {
                WifiSecurityLevel.HIGH.value -> R.drawable.shape_switch_thumb_on
                WifiSecurityLevel.MID.value -> R.drawable.shape_switch_thumb_purple_on
                else -> R.drawable.shape_switch_thumb_red_on
            }
        }
        return R.drawable.shape_switch_thumb_purple_on
    }

    /**
     * This mirrors getWifiThumbResource level for level, with green, purple and red bars and
     * purple when there is no connection. The thumb and track change together, so edits to one
     * should go to the other.
     */
    fun getWifiTrackResource(context: Context): Int {
        val currentWifiConnection = WifiHelper.getConnectedWifiInfo(context)

        currentWifiConnection?.let {
            return when (WifiUtils.getSecurityLevel(currentWifiConnection.capabilities).value) {
                WifiSecurityLevel.HIGH.value -> R.drawable.toggle_on_green_bar
                WifiSecurityLevel.MID.value -> R.drawable.toggle_on_purple_bar
                else -> R.drawable.toggle_on_red_bar
            }
        }
        return R.drawable.toggle_on_purple_bar
    }

    fun getWifiDescription(context: Context): Int {
        // `when` compares the current WiFi-category issue by equality against six known issues. A
        // null issue, or any issue not listed, gives common_unknown. getWifiTitle branches on the
        // same six, so a new issue needs a case in both.
        return when (IntegratedIssues.getIntegratedIssue(IssueCategory.WiFi)) {
            PermissionCheckItem.WifiPermissionDenied -> {
                R.string.wifi_card_sub_require_wifi_permission
            }
            PreInstaller.WifiRequireGps -> {
                R.string.wifi_card_sub_require_gps_on
            }
            PreInstaller.WifiOff -> {
                R.string.wifi_card_sub_require_wifi_on
            }
            PreInstaller.WifiScanResultEmpty -> {
                R.string.wifi_card_sub_no_wifi_list
            }
            PreInstaller.WifiNotConnected -> {
                R.string.wifi_card_sub_no_wifi_connected
            }
            PreInstaller.WifiNotRecommendedConnected -> {
                R.string.wifi_card_sub_not_recommended_connected
            }
            else -> R.string.common_unknown
        }
    }

    /**
     * HIGH pairs an empty guide with GONE, while MID and every other level show a guide with
     * VISIBLE. For example, a MID network gives the normal message, the normal text color and a
     * visible normal guide. A null connection gives common_unknown with the guide hidden.
     */
    fun getWifiDescriptionWithConnected(context: Context, currentWifiConnection: WifiNetworkInfo?):
            WifiCardResource {
        currentWifiConnection?.let {
            return when (WifiUtils.getSecurityLevel(currentWifiConnection.capabilities).value) {
                WifiSecurityLevel.HIGH.value -> {
                    WifiCardResource(
                        R.string.wifi_card_sub_safe_wifi_connected,
                        R.color.status_wifi_safe_text,
                        R.string.empty_text,
                        View.GONE
                    )
                }
                WifiSecurityLevel.MID.value -> {
                    WifiCardResource(
                        R.string.wifi_card_sub_normal_wifi_connected,
                        R.color.status_wifi_normal_text,
                        R.string.wifi_card_guide_normal_wifi_connected,
                        View.VISIBLE
                    )
                }
                else -> {
                    WifiCardResource(
                        R.string.wifi_card_sub_danger_wifi_connected,
                        R.color.status_wifi_danger_text,
                        R.string.wifi_card_guide_danger_wifi_connected,
                        View.VISIBLE
                    )
                }
            }
        }

        return WifiCardResource(
            R.string.common_unknown,
            R.color.status_wifi_normal_text,
            R.string.empty_text,
            View.GONE
        )
    }

    fun getWifiTitle(context: Context): Int {
        // Each case matches a case in getWifiDescription. The title and the subtitle for one issue
        // come from the same branch position.
        return when (IntegratedIssues.getIntegratedIssue(IssueCategory.WiFi)) {
            PermissionCheckItem.WifiPermissionDenied -> {
                R.string.wifi_card_title_require_wifi_permission
            }
            PreInstaller.WifiRequireGps -> {
                R.string.wifi_card_title_require_gps_on
            }
            PreInstaller.WifiOff -> {
                R.string.wifi_card_title_require_wifi_on
            }
            PreInstaller.WifiScanResultEmpty -> {
                R.string.wifi_card_title_no_wifi_list
            }
            PreInstaller.WifiNotConnected -> {
                R.string.wifi_card_title_no_wifi_connected
            }
            PreInstaller.WifiNotRecommendedConnected -> {
                R.string.wifi_card_title_not_recommended_connected
            }
            else -> R.string.common_unknown
        }
    }

    /**
     * This gives the same resources as getWifiBarColor: safe, normal or danger bar by level, and
     * the normal bar when there is no connection.
     */
    fun getWifiIconBackColor(context: Context, currentWifiConnection: WifiNetworkInfo?): Int {
        currentWifiConnection?.let {
            return when (WifiUtils.getSecurityLevel(currentWifiConnection.capabilities).value) {
                WifiSecurityLevel.HIGH.value -> R.color.status_wifi_safe_bar
                WifiSecurityLevel.MID.value -> R.color.status_wifi_normal_bar
                else -> R.color.status_wifi_danger_bar
            }
        }

        return R.color.status_wifi_normal_bar
    }

    /**
     * Unlike the thumb and track methods, this takes the connection from the caller, so it grades
     * whatever network info was passed in.
     */
    fun getWifiBarColor(context: Context, currentWifiConnection: WifiNetworkInfo?): Int {
        currentWifiConnection?.let {
            return when (WifiUtils.getSecurityLevel(currentWifiConnection.capabilities).value) {
                WifiSecurityLevel.HIGH.value -> R.color.status_wifi_safe_bar
                WifiSecurityLevel.MID.value -> R.color.status_wifi_normal_bar
                else -> R.color.status_wifi_danger_bar
            }
        }
        return R.color.status_wifi_normal_bar
    }
}
