/*
 * Declares the read-only accessors for an app details message: for each of fifteen fields, a
 * presence check and a value getter, plus a UTF-8 ByteString getter for each string field.
 * AppDetails implements it, answering each presence check from one bit of its bitField0_ and each
 * getter from a field that starts empty or zero.
 */
package appdetails;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppDetailsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * In AppDetails this is true once setCategory or setCategoryBytes sets bit 2, even for an
     * empty value, and false again after clearCategory.
     */
    boolean hasCategory();

    String getCategory();

    /**
     * AppDetails encodes the stored String into a new UTF-8 ByteString on every call.
     */
    ByteString
    getCategoryBytes();

    boolean hasContactEmail();

    String getContactEmail();

    ByteString
    getContactEmailBytes();

    boolean hasContactWebsite();

    String getContactWebsite();

    ByteString
    getContactWebsiteBytes();

    boolean hasCreator();

    String getCreator();

    ByteString
    getCreatorBytes();

    /**
     * Presence is needed here because getDownloadsCount returns 0 both when the field is unset and
     * when it was set to 0.
     */
    boolean hasDownloadsCount();

    int getDownloadsCount();

    boolean hasDownloadsCountText();

    String getDownloadsCountText();

    ByteString
    getDownloadsCountTextBytes();

    boolean hasId();

    String getId();

    ByteString
    getIdBytes();

    boolean hasInstallSize();

    int getInstallSize();

    boolean hasPackageName();

    String getPackageName();

    ByteString
    getPackageNameBytes();

    boolean hasPermissions();

    String getPermissions();

    ByteString
    getPermissionsBytes();

    boolean hasRating();

    String getRating();

    ByteString
    getRatingBytes();

    boolean hasRatingsCount();

    int getRatingsCount();

    boolean hasTitle();

    String getTitle();

    ByteString
    getTitleBytes();

    boolean hasVersion();

    String getVersion();

    ByteString
    getVersionBytes();

    boolean hasVersionCode();

    int getVersionCode();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
