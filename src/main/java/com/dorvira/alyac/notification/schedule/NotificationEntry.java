package com.dorvira.alyac.notification.schedule;

/** One notification the server scheduled: its texts, the page it opens and its analytics name. */
public class NotificationEntry {
    private final String title;
    private final String message;
    private final String landingPage;
    private final String analyticsName;

    public NotificationEntry(String title, String message, String landingPage, String analyticsName) {
        this.title = title;
        this.message = message;
        this.landingPage = landingPage;
        this.analyticsName = analyticsName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }
}
