package app.notify;

import app.actions.ItemProvider;
import intents.ActionType;

/**
 * The hosts that a deep link (alyac_deeplink://host or alyacdeeplink://host) may name, each with
 * the action it starts. Main is what an unknown host falls back to.
 */
public enum DeepLinkAction {
    Main("main", ActionType.ShowAlyacHome),
    DorriVanMove("datau_move", ActionType.ShowMoveDorriVanTab),
    ScanProgressing("scan_progressing", ActionType.ShowAntiVirusScanProgressPage),
    CleanProgressing("clean_progressing", ActionType.ShowFileCleaningProgressPage),
    BatteryProgressing("battery_progressing", ActionType.ShowBatteryOptimizePage),
    MemoryProgressing("memory_progressing", ActionType.ShowMemoryCleaningPage),
    StorageInfo("storage_info", ActionType.ShowStorageInfoPage),
    QShingCameraOpen("qshing_camera_open", ActionType.ShowQShingPage),
    PushStory("push_story", ActionType.ShowQuaneViaPage);

    private final String actionString;
    private final ItemProvider itemActionType;

    DeepLinkAction(String actionString, ItemProvider itemActionType) {
        this.actionString = actionString;
        this.itemActionType = itemActionType;
    }

    public String getActionString() {
        return actionString;
    }

    public ItemProvider getItemActionType() {
        return itemActionType;
    }
}
