// Stand-in for the Eltetec offerwall SDK (not served by Maven): the offerwall's settings for a user; the footer here is plain (white, no link, no title).
package com.eltetec.offerwall.model.config;

import java.io.Serializable;

public class OfferwallConfig implements Serializable {
    private final FooterInfo footerInfo = new FooterInfo();

    public FooterInfo getFooterInfo() {
        return footerInfo;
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
}
