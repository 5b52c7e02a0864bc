package com.dorvira.mobile.app.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The package and store-page details of one app, sent to the cloud for crawling. The message's
 * schema is not in the tree: fields are numbered 1 to 13 in the order the app fills them, and a
 * field that was never set is left out of the bytes.
 */
public final class AppInfo$CrawlingRequest {
    String packageName;
    Integer installSize;
    String title;
    String version;
    Integer versionCode;
    String permissions;
    String creator;
    String downloadsCountText;
    String rating;
    Integer ratingsCount;
    String contactEmail;
    String contactWebsite;
    String category;

    AppInfo$CrawlingRequest() {
    }

    public static AppInfo$CrawlingRequest$Builder newBuilder() {
        return new AppInfo$CrawlingRequest$Builder();
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            writeString(out, 1, packageName);
            writeInt(out, 2, installSize);
            writeString(out, 3, title);
            writeString(out, 4, version);
            writeInt(out, 5, versionCode);
            writeString(out, 6, permissions);
            writeString(out, 7, creator);
            writeString(out, 8, downloadsCountText);
            writeString(out, 9, rating);
            writeInt(out, 10, ratingsCount);
            writeString(out, 11, contactEmail);
            writeString(out, 12, contactWebsite);
            writeString(out, 13, category);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Writing to a byte array failed", e);
        }
        return bytes.toByteArray();
    }

    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null) {
            out.writeString(field, value);
        }
    }

    private static void writeInt(CodedOutputStream out, int field, Integer value) throws IOException {
        if (value != null) {
            out.writeInt32(field, value);
        }
    }

    @Override
    public String toString() {
        return "CrawlingRequest{packageName=" + packageName + ", installSize=" + installSize + ", title=" + title
                + ", version=" + version + ", versionCode=" + versionCode + ", creator=" + creator
                + ", downloadsCountText=" + downloadsCountText + ", rating=" + rating + ", ratingsCount=" + ratingsCount
                + ", contactEmail=" + contactEmail + ", contactWebsite=" + contactWebsite + ", category=" + category + "}";
    }
}
