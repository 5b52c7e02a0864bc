// Stand-in for the Mezzo (TargetPick) ad SDK request data, com.mmc.man.data.AdData: holds the request values only.
package com.mmc.man.data;

public class AdData {
    private String id = "";
    private String appId = "";
    private int publisher;
    private int media;
    private int section;
    private String storeUrl = "";
    private String packageName = "";
    private String appName = "";
    private int adAreaWidth;
    private int adAreaHeight;
    private int userAgeLevel = -1;
    private String permission = "0";
    private String apiModule = "0";
    private String apiMode = "0";
    private int durationForScript;
    private String isSkipForScript = "0";
    private int skipOffsetForScript;

    public void major(String id, String appId, int publisher, int media, int section, String storeUrl,
                      String packageName, String appName, int width, int height) {
        this.id = id;
        this.appId = appId;
        this.publisher = publisher;
        this.media = media;
        this.section = section;
        this.storeUrl = storeUrl;
        this.packageName = packageName;
        this.appName = appName;
        this.adAreaWidth = width;
        this.adAreaHeight = height;
    }

    public void setUserAgeLevel(int level) { this.userAgeLevel = level; }

    public void isPermission(String permission) { this.permission = permission; }

    public void setApiModule(String apiModule, String apiMode) {
        this.apiModule = apiModule;
        this.apiMode = apiMode;
    }

    public String getId() { return id; }
    public String getAppId() { return appId; }
    public int getPublisher() { return publisher; }
    public int getMedia() { return media; }
    public int getSection() { return section; }
    public int getAdAreaWidth() { return adAreaWidth; }
    public int getAdAreaHeight() { return adAreaHeight; }
    public String getApiModule() { return apiModule; }
    public String getApiMode() { return apiMode; }
    public int getDurationForScript() { return durationForScript; }
    public void setDurationForScript(int duration) { this.durationForScript = duration; }
    public void setIsSkipForScript(String isSkip) { this.isSkipForScript = isSkip; }
    public void setSkipOffsetForScript(int skipOffset) { this.skipOffsetForScript = skipOffset; }

    // Request options the ad page reads; this stand-in keeps the SDK's "off" values.
    public String getIsSkipForScript() { return isSkipForScript; }
    public String getAutoPlay() { return "0"; }
    public String getAutoReplay() { return "0"; }
    public String getMuted() { return "1"; }
    public String getClickFullArea() { return "0"; }
    public String getSoundBtnShow() { return "0"; }
    public String getClickBtnShow() { return "0"; }
    public String getSkipBtnShow() { return "0"; }
    public String getElementMode() { return "0"; }
    public String getIsCloseShow() { return "0"; }
    public String getIsFloatingBanner() { return "0"; }
    public String getSms() { return permission; }
    public String getTel() { return permission; }
    public String getCalendar() { return permission; }
    public String getStorePicture() { return permission; }
    public String getInlineVideo() { return "0"; }
    public String getRequestmode() { return "real"; }
    public String getSdkType() { return "0"; }
    public String getServerType() { return ""; }
}
