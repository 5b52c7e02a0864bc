package hd

import androidx.annotation.DrawableRes

import com.dorvira.alyac.R

/**
 * The jobs that earn reward points (missions) and the two web banners that the reward suggestion
 * may name instead of a mission.
 */
enum class RewardAction(@DrawableRes val iconResId: Int, val isMission: Boolean = true) {
    AntivirusScan(R.drawable.aa_btn_quick_scan_green_28),
    FileClean(R.drawable.aa_btn_quick_clean_green_28),
    Memory(R.drawable.ic_noti_memory),
    Battery(R.drawable.ico_antiphishing_battery_32),
    Messenger(R.drawable.aa_btn_quick_clean_green_28),
    Selveza(R.drawable.aa_btn_quick_fishing_green_28),
    App(R.drawable.aa_btn_quick_app_green_28),
    Wifi(R.drawable.aa_btn_quick_wifi_green_28),
    Storage(R.drawable.aa_btn_quick_storage_green_28),
    AppLock(R.drawable.ico_applock_default),
    ImageComparison(R.drawable.aa_btn_quick_photo_green_28),
    NormalWebBanner(0, false),
    ScanWebBanner(0, false),
    ;
}
