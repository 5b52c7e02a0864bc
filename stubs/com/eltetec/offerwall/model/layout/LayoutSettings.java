// Stand-in for the Eltetec offerwall SDK (not served by Maven): how the offerwall screens are laid out (type, title, orientation, progress, tabs, ticket mode, colours and texts); the server's own settings can't be had, so these are the host's choices and plain defaults.
package com.eltetec.offerwall.model.layout;

import java.io.Serializable;

public class LayoutSettings implements Serializable {
    private int offerwallType = 1;
    private boolean ticketMode;
    private boolean titleVisible = true;
    private boolean orientation;
    private boolean showOfferwallProgress = true;
    private boolean showMoveTopButton;
    private boolean tabType;
    private boolean barTypeDetail;
    private boolean fullScreen;
    private boolean showPermissionPopup = true;
    private boolean autoAttp;
    private boolean hideInstallCheck;
    private int themeColor = 0xFF1E6FD9;
    private String headerTitle = "";
    private String footerUrl = "";
    private String footerTitle = "";

    public int getOfferwallType() {
        return offerwallType;
    }

    public void setOfferwallType(int offerwallType) {
        this.offerwallType = offerwallType;
    }

    /** The offerwall type: below 2 a list, 2 a grid, above 2 premium (3 and 4 two designs). */
    public int getLayoutType() {
        return offerwallType;
    }

    public void setLayoutType(int layoutType) {
        this.offerwallType = layoutType;
    }

    /** The same as {@link #getLayoutType()}. */
    public int getDesignType() {
        return offerwallType;
    }

    public boolean isTicketEnabled() {
        return ticketMode;
    }

    /** The header with the title bar. */
    public boolean isCompactHeader() {
        return titleVisible;
    }

    public boolean isPortrait() {
        return !orientation;
    }

    /** The contact screen follows the offerwall's orientation. */
    public boolean isPortraitContact() {
        return !orientation;
    }

    public boolean isLoadingEnabled() {
        return showOfferwallProgress;
    }

    public boolean isMoveTopEnabled() {
        return showMoveTopButton;
    }

    /** Tabs of offers not done and done. */
    public boolean isTabMode() {
        return tabType;
    }

    /** Whether the user must agree to the terms (the permission popup) first. */
    public boolean isTermsRequired() {
        return showPermissionPopup;
    }

    /** Whether choosing an offer opens its detail screen instead of starting it in place. */
    public boolean isAutoAttp() {
        return autoAttp;
    }

    /** Whether a joined offer keeps showing its reward instead of the install-check button. */
    public boolean isHideInstallCheck() {
        return hideInstallCheck;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getFooterUrl() {
        return footerUrl;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    @Override
    public String toString() {
        return "LayoutSettings{type=" + offerwallType + ", ticket=" + ticketMode + ", title=" + titleVisible
                + ", landscape=" + orientation + ", tabs=" + tabType + ", autoAttp=" + autoAttp + "}";
    }

    public void setTicketMode(boolean ticketMode) {
        this.ticketMode = ticketMode;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    /** true: landscape. */
    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
    }

    public void setShowOfferwallProgress(boolean showOfferwallProgress) {
        this.showOfferwallProgress = showOfferwallProgress;
    }

    public void setShowMoveTopButton(boolean showMoveTopButton) {
        this.showMoveTopButton = showMoveTopButton;
    }

    /** true: the "mine" tab is selected first. */
    public void setTabType(boolean tabType) {
        this.tabType = tabType;
    }

    public void setBarTypeDetail(boolean barTypeDetail) {
        this.barTypeDetail = barTypeDetail;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setShowPermissionPopup(boolean showPermissionPopup) {
        this.showPermissionPopup = showPermissionPopup;
    }
}
