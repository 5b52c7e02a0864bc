package appdetails;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;

/**
 * Lite protobuf message with the details of an app listing.
 */
public final class AppDetails extends
        GeneratedMessageLite<AppDetails, AppInfoBuilder> implements
        AppDetailsOrBuilder {

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppDetails();
            }
            case NEW_BUILDER: {
                return new AppInfoBuilder(defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "packageName_",
                        "category_",
                        "contactEmail_",
                        "contactWebsite_",
                        "creator_",
                        "downloadsCount_",
                        "downloadsCountText_",
                        "id_",
                        "installSize_",
                        "permissions_",
                        "rating_",
                        "ratingsCount_",
                        "title_",
                        "version_",
                        "versionCode_",
                };
                String info =
                        "\u0001\u000f\0\u0001\u0001\u000f\u000f\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003" +
                                "\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1004\u0005\u0007\u1008" +
                                "\u0006\b\u1008\u0007\t\u1004\b\n\u1008\t\u000b\u1008\n\f\u1004\u000b\r\u1008\f" +
                                "\u000e\u1008\r\u000f\u1004\u000e";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<AppDetails>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int ID_FIELD_NUMBER = 8;
    public static final int INSTALLSIZE_FIELD_NUMBER = 9;

    @Override
    public String getId() {
        return id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    // The static setters and clearers below also update the field's presence bit in bitField0_.
    public static void setId(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 128;
        message.id_ = value;
    }

    public static void setIdBytes(AppDetails message,
            ByteString value) {
        message.id_ = value.toStringUtf8();
        message.bitField0_ |= 128;
    }

    @Override
    public int getInstallSize() {
        return installSize_;
    }

    public static void setInstallSize(AppDetails message, int value) {
        message.bitField0_ |= 256;
        message.installSize_ = value;
    }

    public static void clearInstallSize(AppDetails message) {
        message.bitField0_ &= ~256;
        message.installSize_ = 0;
    }

    public static void setPackageName(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 1;
        message.packageName_ = value;
    }

    public static void clearPackageName(AppDetails message) {
        message.bitField0_ &= ~1;
        message.packageName_ = getDefaultInstance().getPackageName();
    }

    public static void setPackageNameBytes(AppDetails message,
            ByteString value) {
        message.packageName_ = value.toStringUtf8();
        message.bitField0_ |= 1;
    }

    public static final int PERMISSIONS_FIELD_NUMBER = 10;

    @Override
    public String getPermissions() {
        return permissions_;
    }

    @Override
    public ByteString getPermissionsBytes() {
        return ByteString.copyFromUtf8(permissions_);
    }

    public static void setPermissions(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 512;
        message.permissions_ = value;
    }

    public static void clearPermissions(AppDetails message) {
        message.bitField0_ &= ~512;
        message.permissions_ = getDefaultInstance().getPermissions();
    }

    public static void setPermissionsBytes(AppDetails message,
            ByteString value) {
        message.permissions_ = value.toStringUtf8();
        message.bitField0_ |= 512;
    }

    public static final int RATING_FIELD_NUMBER = 11;
    private static final AppDetails DEFAULT_INSTANCE;

    @Override
    public String getRating() {
        return rating_;
    }

    @Override
    public ByteString getRatingBytes() {
        return ByteString.copyFromUtf8(rating_);
    }

    public static void setRating(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 1024;
        message.rating_ = value;
    }

    public static void clearRating(AppDetails message) {
        message.bitField0_ &= ~1024;
        message.rating_ = getDefaultInstance().getRating();
    }

    public static final int RATINGSCOUNT_FIELD_NUMBER = 12;

    public static void setRatingBytes(AppDetails message,
            ByteString value) {
        message.rating_ = value.toStringUtf8();
        message.bitField0_ |= 1024;
    }

    @Override
    public int getRatingsCount() {
        return ratingsCount_;
    }

    public static void setRatingsCount(AppDetails message, int value) {
        message.bitField0_ |= 2048;
        message.ratingsCount_ = value;
    }

    public static void clearRatingsCount(AppDetails message) {
        message.bitField0_ &= ~2048;
        message.ratingsCount_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 13;

    @Override
    public String getTitle() {
        return title_;
    }

    @Override
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    public static void setTitle(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 4096;
        message.title_ = value;
    }

    public static void clearTitle(AppDetails message) {
        message.bitField0_ &= ~4096;
        message.title_ = getDefaultInstance().getTitle();
    }

    public static void setTitleBytes(AppDetails message,
            ByteString value) {
        message.title_ = value.toStringUtf8();
        message.bitField0_ |= 4096;
    }

    public static final int VERSION_FIELD_NUMBER = 14;

    @Override
    public boolean hasVersion() {
        return ((bitField0_ & 8192) != 0);
    }

    @Override
    public String getVersion() {
        return version_;
    }

    @Override
    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(version_);
    }

    public static void setVersion(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 8192;
        message.version_ = value;
    }

    public static void clearVersion(AppDetails message) {
        message.bitField0_ &= ~8192;
        message.version_ = getDefaultInstance().getVersion();
    }

    public static void setVersionBytes(AppDetails message,
            ByteString value) {
        message.version_ = value.toStringUtf8();
        message.bitField0_ |= 8192;
    }

    static {
        DEFAULT_INSTANCE = new AppDetails();
        GeneratedMessageLite.registerDefaultInstance(
                AppDetails.class, DEFAULT_INSTANCE);
    }

    @Override
    public boolean hasVersionCode() {
        return ((bitField0_ & 16384) != 0);
    }

    @Override
    public int getVersionCode() {
        return versionCode_;
    }

    public static void setVersionCode(AppDetails message, int value) {
        message.bitField0_ |= 16384;
        message.versionCode_ = value;
    }

    public static void clearVersionCode(AppDetails message) {
        message.bitField0_ &= ~16384;
        message.versionCode_ = 0;
    }

    public static final int VERSIONCODE_FIELD_NUMBER = 15;
    public static final int PACKAGENAME_FIELD_NUMBER = 1;
    public static final int CATEGORY_FIELD_NUMBER = 2;
    public static final int CONTACTEMAIL_FIELD_NUMBER = 3;
    public static final int CONTACTWEBSITE_FIELD_NUMBER = 4;
    public static final int CREATOR_FIELD_NUMBER = 5;
    public static final int DOWNLOADSCOUNT_FIELD_NUMBER = 6;
    public static final int DOWNLOADSCOUNTTEXT_FIELD_NUMBER = 7;
    private static volatile Parser PARSER;
    private String category_ = "";
    private String contactEmail_ = "";
    private String contactWebsite_ = "";
    private String creator_ = "";
    private int downloadsCount_;
    private String downloadsCountText_ = "";
    private String id_ = "";
    private int installSize_;
    private String packageName_ = "";
    private String permissions_ = "";
    private String rating_ = "";
    private int ratingsCount_;
    private String title_ = "";
    private String version_ = "";
    private int bitField0_;
    private int versionCode_;

    public static AppDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AppInfoBuilder newBuilder(AppDetails prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public boolean hasCategory() {
        return ((bitField0_ & 2) != 0);
    }

    @Override
    public String getCategory() {
        return category_;
    }

    @Override
    public ByteString getCategoryBytes() {
        return ByteString.copyFromUtf8(category_);
    }

    public static void setCategory(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 2;
        message.category_ = value;
    }

    public static void clearCategory(AppDetails message) {
        message.bitField0_ &= ~2;
        message.category_ = getDefaultInstance().getCategory();
    }

    public static void setCategoryBytes(AppDetails message,
            ByteString value) {
        message.category_ = value.toStringUtf8();
        message.bitField0_ |= 2;
    }

    @Override
    public boolean hasContactEmail() {
        return ((bitField0_ & 4) != 0);
    }

    @Override
    public String getContactEmail() {
        return contactEmail_;
    }

    @Override
    public ByteString getContactEmailBytes() {
        return ByteString.copyFromUtf8(contactEmail_);
    }

    public static void setContactEmail(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 4;
        message.contactEmail_ = value;
    }

    public static void clearContactEmail(AppDetails message) {
        message.bitField0_ &= ~4;
        message.contactEmail_ = getDefaultInstance().getContactEmail();
    }

    public static void setContactEmailBytes(AppDetails message,
            ByteString value) {
        message.contactEmail_ = value.toStringUtf8();
        message.bitField0_ |= 4;
    }

    @Override
    public boolean hasContactWebsite() {
        return ((bitField0_ & 8) != 0);
    }

    @Override
    public String getContactWebsite() {
        return contactWebsite_;
    }

    @Override
    public ByteString getContactWebsiteBytes() {
        return ByteString.copyFromUtf8(contactWebsite_);
    }

    public static void setContactWebsite(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 8;
        message.contactWebsite_ = value;
    }

    public static void clearContactWebsite(AppDetails message) {
        message.bitField0_ &= ~8;
        message.contactWebsite_ = getDefaultInstance().getContactWebsite();
    }

    public static void setContactWebsiteBytes(AppDetails message,
            ByteString value) {
        message.contactWebsite_ = value.toStringUtf8();
        message.bitField0_ |= 8;
    }

    @Override
    public boolean hasCreator() {
        return ((bitField0_ & 16) != 0);
    }

    @Override
    public String getCreator() {
        return creator_;
    }

    @Override
    public ByteString getCreatorBytes() {
        return ByteString.copyFromUtf8(creator_);
    }

    public static void setCreator(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 16;
        message.creator_ = value;
    }

    public static void clearCreator(AppDetails message) {
        message.bitField0_ &= ~16;
        message.creator_ = getDefaultInstance().getCreator();
    }

    public static void setCreatorBytes(AppDetails message,
            ByteString value) {
        message.creator_ = value.toStringUtf8();
        message.bitField0_ |= 16;
    }

    @Override
    public boolean hasDownloadsCount() {
        return ((bitField0_ & 32) != 0);
    }

    @Override
    public int getDownloadsCount() {
        return downloadsCount_;
    }

    public static void setDownloadsCount(AppDetails message, int value) {
        message.bitField0_ |= 32;
        message.downloadsCount_ = value;
    }

    public static void clearDownloadsCount(AppDetails message) {
        message.bitField0_ &= ~32;
        message.downloadsCount_ = 0;
    }

    @Override
    public boolean hasDownloadsCountText() {
        return ((bitField0_ & 64) != 0);
    }

    @Override
    public String getDownloadsCountText() {
        return downloadsCountText_;
    }

    @Override
    public ByteString getDownloadsCountTextBytes() {
        return ByteString.copyFromUtf8(downloadsCountText_);
    }

    public static void setDownloadsCountText(AppDetails message,
            String value) {
        value.getClass();
        message.bitField0_ |= 64;
        message.downloadsCountText_ = value;
    }

    public static void clearDownloadsCountText(AppDetails message) {
        message.bitField0_ &= ~64;
        message.downloadsCountText_ = getDefaultInstance().getDownloadsCountText();
    }

    public static void setDownloadsCountTextBytes(AppDetails message,
            ByteString value) {
        message.downloadsCountText_ = value.toStringUtf8();
        message.bitField0_ |= 64;
    }

    @Override
    public boolean hasId() {
        return ((bitField0_ & 128) != 0);
    }

    public static void clearId(AppDetails message) {
        message.bitField0_ &= ~128;
        message.id_ = getDefaultInstance().getId();
    }

    @Override
    public boolean hasInstallSize() {
        return ((bitField0_ & 256) != 0);
    }

    @Override
    public boolean hasPackageName() {
        return ((bitField0_ & 1) != 0);
    }

    @Override
    public String getPackageName() {
        return packageName_;
    }

    @Override
    public ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(packageName_);
    }

    @Override
    public boolean hasPermissions() {
        return ((bitField0_ & 512) != 0);
    }

    @Override
    public boolean hasRating() {
        return ((bitField0_ & 1024) != 0);
    }

    @Override
    public boolean hasRatingsCount() {
        return ((bitField0_ & 2048) != 0);
    }

    @Override
    public boolean hasTitle() {
        return ((bitField0_ & 4096) != 0);
    }

    public static AppDetails parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppDetails parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppDetails parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppDetails parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppDetails parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppDetails parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppDetails parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppDetails parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppDetails parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppDetails parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppDetails parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppDetails parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
