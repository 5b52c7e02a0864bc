// Stand-in for the Eltetec offerwall SDK (not served by Maven): one offer of the offerwall as the server lists it, kept as JSON in the offer cache.
package com.eltetec.offerwall.model.offer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class OfferItem implements Serializable {
    private final String appKey;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String iconUrl;
    private final String packageName;
    private final int category;
    private final long reward;
    private String status;
    private final String type;
    private final int priority;
    private final boolean completed;
    private final String attpUrl;
    private final String bannerImageUrl;
    private final String categoryName;
    private final String premiumDescription;
    private final boolean premium;
    private final long point;
    private String attpStatus;

    public OfferItem(JSONObject json) {
        appKey = json.optString("appKey");
        title = json.optString("title");
        subtitle = json.optString("subtitle");
        description = json.optString("description");
        iconUrl = json.optString("iconUrl");
        packageName = json.optString("packageName");
        category = json.optInt("category");
        reward = json.optLong("reward");
        status = json.optString("status", "0");
        type = json.optString("type");
        priority = json.optInt("priority");
        completed = json.optBoolean("completed");
        attpUrl = json.optString("attpUrl");
        bannerImageUrl = json.optString("bannerImageUrl");
        categoryName = json.optString("categoryName");
        premiumDescription = json.optString("premiumDescription");
        premium = json.optBoolean("premium");
        point = json.optLong("point");
        attpStatus = json.optString("attpStatus", "0");
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("appKey", appKey)
                .put("title", title)
                .put("subtitle", subtitle)
                .put("description", description)
                .put("iconUrl", iconUrl)
                .put("packageName", packageName)
                .put("category", category)
                .put("reward", reward)
                .put("status", status)
                .put("type", type)
                .put("priority", priority)
                .put("completed", completed)
                .put("attpUrl", attpUrl)
                .put("bannerImageUrl", bannerImageUrl)
                .put("categoryName", categoryName)
                .put("premiumDescription", premiumDescription)
                .put("premium", premium)
                .put("point", point)
                .put("attpStatus", attpStatus);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The package of the app an install offer asks for. */
    public String getPackageName() {
        return packageName;
    }

    /** 1: an install offer; other values: offers done elsewhere (visit, sign-up, ...). */
    public int getCategory() {
        return category;
    }

    public long getReward() {
        return reward;
    }

    /** "0": not started; "1": started (install offers: installed, waiting for the run). */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** The kind of offer, e.g. "CPI" for an install. */
    public String getType() {
        return type;
    }

    /** The list order the server gives; lower first. */
    public int getPriority() {
        return priority;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** The page that starting (attp) the offer opens. */
    public String getAttpUrl() {
        return attpUrl;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    /** The same as {@link #getIconUrl()}. */
    public String getIconImageUrl() {
        return iconUrl;
    }

    /** The same as {@link #getSubtitle()}. */
    public String getSubTitle() {
        return subtitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPremiumDescription() {
        return premiumDescription;
    }

    public boolean isPremium() {
        return premium;
    }

    public long getPoint() {
        return point;
    }

    /** "0": not joined yet; after a started offer (attp), "Y". */
    public void setAttpStatus(String attpStatus) {
        this.attpStatus = attpStatus;
    }

    /** The attp status: "0" until the user joins the offer. */
    public String getJoinStatus() {
        return attpStatus;
    }

    /** The same as {@link #getJoinStatus()}. */
    public String getCheckType() {
        return attpStatus;
    }
}
