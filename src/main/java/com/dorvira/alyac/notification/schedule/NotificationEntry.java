package com.dorvira.alyac.notification.schedule;

/** One notification the server scheduled: its time slot (id), its texts, the page it opens and its analytics name. */
public class NotificationEntry {
    private final int id;
    private final String title;
    private final String message;
    private final String landingPage;
    private final String analyticsName;

    public NotificationEntry(int id, String title, String message, String landingPage, String analyticsName) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.landingPage = landingPage;
        this.analyticsName = analyticsName;
    }

    public int getId() {
        return id;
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
