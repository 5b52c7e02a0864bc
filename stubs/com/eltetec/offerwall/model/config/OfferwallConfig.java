// Stand-in for the Eltetec offerwall SDK (not served by Maven): the offerwall's settings for a user (the app key and user id it was started with); the footer here is plain (white, no link, no title), the main colour a plain blue.
package com.eltetec.offerwall.model.config;

import android.content.Context;
import android.os.Build;

import com.eltetec.offerwall.model.layout.LayoutSettings;

import java.io.Serializable;

public class OfferwallConfig implements Serializable {
    private final FooterInfo footerInfo = new FooterInfo();
    private final ColorConfig colorConfig = new ColorConfig();
    private final String appKey;
    private String userId;
    private LayoutSettings layoutSettings = new LayoutSettings();
    private String packageName;
    private String deviceModel;
    private String batteryInfo;
    private String plugType;
    private String present;

    public OfferwallConfig(String appKey, String userId) {
        this.appKey = appKey;
        this.userId = userId;
    }

    public FooterInfo getFooterInfo() {
        return footerInfo;
    }

    public ColorConfig getColorConfig() {
        return colorConfig;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    /** The key that the app gave the user: the user id. */
    public String getUserKey() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Records the app and the device that the offerwall runs for. */
    public void initialize(Context context) {
        packageName = context.getPackageName();
        deviceModel = Build.MODEL;
    }

    public LayoutSettings getLayoutSettings() {
        return layoutSettings;
    }

    /** The same as {@link #getLayoutSettings()}. */
    public LayoutSettings getViewInfo() {
        return layoutSettings;
    }

    public void setLayoutSettings(LayoutSettings layoutSettings) {
        this.layoutSettings = layoutSettings;
    }

    public void setBatteryInfo(String batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public void setPlugType(String plugType) {
        this.plugType = plugType;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public static class FooterInfo implements Serializable {
        private int backgroundColor = 0xFFFFFFFF;
        private String linkUrl = "";
        private String title = "";

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ColorConfig implements Serializable {
        private int mainColor = 0xFF1E6FD9;

        /** The colour of the headers, buttons and prices. */
        public int getMainColor() {
            return mainColor;
        }
    }
}
