package com.dorvira.mobile.app.protobuf;

/** Fills an AppInfo$CrawlingRequest field by field. */
public final class AppInfo$CrawlingRequest$Builder {
    private final AppInfo$CrawlingRequest request = new AppInfo$CrawlingRequest();

    AppInfo$CrawlingRequest$Builder() {
    }

    public AppInfo$CrawlingRequest$Builder setPackageName(String value) { request.packageName = value; return this; }
    public AppInfo$CrawlingRequest$Builder setInstallSize(int value) { request.installSize = value; return this; }
    public AppInfo$CrawlingRequest$Builder setTitle(String value) { request.title = value; return this; }
    public AppInfo$CrawlingRequest$Builder setVersion(String value) { request.version = value; return this; }
    public AppInfo$CrawlingRequest$Builder setVersionCode(int value) { request.versionCode = value; return this; }
    public AppInfo$CrawlingRequest$Builder setPermissions(String value) { request.permissions = value; return this; }
    public AppInfo$CrawlingRequest$Builder setCreator(String value) { request.creator = value; return this; }
    public AppInfo$CrawlingRequest$Builder setDownloadsCountText(String value) { request.downloadsCountText = value; return this; }
    public AppInfo$CrawlingRequest$Builder setRating(String value) { request.rating = value; return this; }
    public AppInfo$CrawlingRequest$Builder setRatingsCount(int value) { request.ratingsCount = value; return this; }
    public AppInfo$CrawlingRequest$Builder setContactEmail(String value) { request.contactEmail = value; return this; }
    public AppInfo$CrawlingRequest$Builder setContactWebsite(String value) { request.contactWebsite = value; return this; }
    public AppInfo$CrawlingRequest$Builder setCategory(String value) { request.category = value; return this; }

    public AppInfo$CrawlingRequest build() {
        return request;
    }
}
