/*
 * Assembles AppDetails protobuf-lite messages one field at a time. Every setter and clear method
 * calls copyOnWrite(), then passes the builder's current instance to a static mutator on
 * AppDetails, and returns this so calls can be chained. Getters and has-checks read that same
 * instance without copying, so they reflect each change made so far. Most fields are strings with
 * a String form and a ByteString form that write the same field. Downloads count, install size,
 * ratings count and version code are plain ints, and downloads count also has a separate text
 * field.
 */
package appdetails;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for {@link AppDetails} messages.
 */
public final class AppInfoBuilder extends GeneratedMessageLite.Builder<AppDetails, AppInfoBuilder>
    implements AppDetailsOrBuilder {
  /**
   * Takes the message type's default instance, from which the protobuf base class derives the
   * working instance that every later setter, clear and getter acts on.
   */
  public AppInfoBuilder(AppDetails defaultInstance) {
    super(defaultInstance);
  }

  public AppInfoBuilder clearCategory() {
    // copyOnWrite() has to run before the mutator: once build() has handed out the current
    // instance, it swaps in a copy so the already-built message is not changed by later calls on
    // this builder.
    copyOnWrite();
    // Changes go through static mutators on AppDetails, and the builder keeps no field values of
    // its own; all state lives in its single instance.
    AppDetails.clearCategory(instance);
    return this;
  }

  public AppInfoBuilder clearContactWebsite() {
    copyOnWrite();
    AppDetails.clearContactWebsite(instance);
    return this;
  }

  public AppInfoBuilder clearContactEmail() {
    copyOnWrite();
    AppDetails.clearContactEmail(instance);
    return this;
  }

  public AppInfoBuilder clearCreator() {
    copyOnWrite();
    AppDetails.clearCreator(instance);
    return this;
  }

  public AppInfoBuilder clearDownloadsCount() {
    copyOnWrite();
    AppDetails.clearDownloadsCount(instance);
    return this;
  }

  public AppInfoBuilder clearDownloadsCountText() {
    copyOnWrite();
    AppDetails.clearDownloadsCountText(instance);
    return this;
  }

  public AppInfoBuilder clearId() {
    copyOnWrite();
    AppDetails.clearId(instance);
    return this;
  }

  public AppInfoBuilder clearInstallSize() {
    copyOnWrite();
    AppDetails.clearInstallSize(instance);
    return this;
  }

  public AppInfoBuilder clearPackageName() {
    copyOnWrite();
    AppDetails.clearPackageName(instance);
    return this;
  }

  /**
   * Permissions is a single string field rather than a list, so this clear drops the whole value
   * at once and there is no way to remove one entry.
   */
  public AppInfoBuilder clearPermissions() {
    copyOnWrite();
    AppDetails.clearPermissions(instance);
    return this;
  }

  public AppInfoBuilder clearRating() {
    copyOnWrite();
    AppDetails.clearRating(instance);
    return this;
  }

  public AppInfoBuilder clearRatingsCount() {
    copyOnWrite();
    AppDetails.clearRatingsCount(instance);
    return this;
  }

  public AppInfoBuilder clearTitle() {
    copyOnWrite();
    AppDetails.clearTitle(instance);
    return this;
  }

  public AppInfoBuilder clearVersion() {
    copyOnWrite();
    AppDetails.clearVersion(instance);
    return this;
  }

  public AppInfoBuilder clearVersionCode() {
    copyOnWrite();
    AppDetails.clearVersionCode(instance);
    return this;
  }


  /**
   * No copyOnWrite() here, because reading does not modify the instance; the value includes every
   * set and clear made so far on this builder.
   */
  @Override
  public String getCategory() {
    return instance.getCategory();
  }
  /**
   * Reads the same field as getCategory(), returned as a ByteString; protobuf string fields hold
   * their text as UTF-8 bytes.
   */
  @Override
  public ByteString getCategoryBytes() {
    return instance.getCategoryBytes();
  }
  /**
   * Returns this so several setters can be chained before build(); a message built earlier keeps
   * its old value because copyOnWrite() runs first.
   */
  public AppInfoBuilder setCategory(
      String value) {
    copyOnWrite();
    AppDetails.setCategory(instance, value);
    return this;
  }
  /**
   * Writes the same field as setCategory(String) but takes already-encoded bytes; whichever of the
   * two is called later decides the stored value.
   */
  public AppInfoBuilder setCategoryBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setCategoryBytes(instance, value);
    return this;
  }

  @Override
  public String getContactWebsite() {
    return instance.getContactWebsite();
  }
  @Override
  public ByteString getContactWebsiteBytes() {
    return instance.getContactWebsiteBytes();
  }
  public AppInfoBuilder setContactWebsite(
      String value) {
    copyOnWrite();
    AppDetails.setContactWebsite(instance, value);
    return this;
  }
  public AppInfoBuilder setContactWebsiteBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setContactWebsiteBytes(instance, value);
    return this;
  }

  @Override
  public String getContactEmail() {
    return instance.getContactEmail();
  }
  @Override
  public ByteString getContactEmailBytes() {
    return instance.getContactEmailBytes();
  }
  public AppInfoBuilder setContactEmail(
      String value) {
    copyOnWrite();
    AppDetails.setContactEmail(instance, value);
    return this;
  }
  public AppInfoBuilder setContactEmailBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setContactEmailBytes(instance, value);
    return this;
  }

  @Override
  public String getCreator() {
    return instance.getCreator();
  }
  @Override
  public ByteString getCreatorBytes() {
    return instance.getCreatorBytes();
  }
  public AppInfoBuilder setCreator(
      String value) {
    copyOnWrite();
    AppDetails.setCreator(instance, value);
    return this;
  }
  public AppInfoBuilder setCreatorBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setCreatorBytes(instance, value);
    return this;
  }

  /**
   * An unset int field reads as its default value, so hasDownloadsCount() is the only way to tell
   * an unset count from one explicitly set to that value.
   */
  @Override
  public int getDownloadsCount() {
    return instance.getDownloadsCount();
  }
  public AppInfoBuilder setDownloadsCount(int value) {
    copyOnWrite();
    AppDetails.setDownloadsCount(instance, value);
    return this;
  }

  /**
   * The downloads count also has this separate text form with its own setter, clear and presence
   * check; this builder has no call that sets both forms at once, so callers who want both must
   * set each one.
   */
  @Override
  public String getDownloadsCountText() {
    return instance.getDownloadsCountText();
  }
  @Override
  public ByteString getDownloadsCountTextBytes() {
    return instance.getDownloadsCountTextBytes();
  }
  public AppInfoBuilder setDownloadsCountText(
      String value) {
    copyOnWrite();
    AppDetails.setDownloadsCountText(instance, value);
    return this;
  }
  public AppInfoBuilder setDownloadsCountTextBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setDownloadsCountTextBytes(instance, value);
    return this;
  }

  @Override
  public String getId() {
    return instance.getId();
  }
  @Override
  public ByteString getIdBytes() {
    return instance.getIdBytes();
  }
  public AppInfoBuilder setId(
      String value) {
    copyOnWrite();
    AppDetails.setId(instance, value);
    return this;
  }
  public AppInfoBuilder setIdBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setIdBytes(instance, value);
    return this;
  }

  @Override
  public int getInstallSize() {
    return instance.getInstallSize();
  }
  /**
   * Install size is held in a 32-bit int, so the stored value cannot exceed Integer.MAX_VALUE in
   * whatever unit callers use.
   */
  public AppInfoBuilder setInstallSize(int value) {
    copyOnWrite();
    AppDetails.setInstallSize(instance, value);
    return this;
  }

  @Override
  public String getPackageName() {
    return instance.getPackageName();
  }
  @Override
  public ByteString getPackageNameBytes() {
    return instance.getPackageNameBytes();
  }
  public AppInfoBuilder setPackageName(
      String value) {
    copyOnWrite();
    AppDetails.setPackageName(instance, value);
    return this;
  }
  public AppInfoBuilder setPackageNameBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setPackageNameBytes(instance, value);
    return this;
  }

  @Override
  public String getPermissions() {
    return instance.getPermissions();
  }
  @Override
  public ByteString getPermissionsBytes() {
    return instance.getPermissionsBytes();
  }
  public AppInfoBuilder setPermissions(
      String value) {
    copyOnWrite();
    AppDetails.setPermissions(instance, value);
    return this;
  }
  public AppInfoBuilder setPermissionsBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setPermissionsBytes(instance, value);
    return this;
  }

  /**
   * Rating is a string field, not a number, so any numeric use of it has to parse the text.
   */
  @Override
  public String getRating() {
    return instance.getRating();
  }
  @Override
  public ByteString getRatingBytes() {
    return instance.getRatingBytes();
  }
  public AppInfoBuilder setRating(
      String value) {
    copyOnWrite();
    AppDetails.setRating(instance, value);
    return this;
  }
  public AppInfoBuilder setRatingBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setRatingBytes(instance, value);
    return this;
  }

  @Override
  public int getRatingsCount() {
    return instance.getRatingsCount();
  }
  public AppInfoBuilder setRatingsCount(int value) {
    copyOnWrite();
    AppDetails.setRatingsCount(instance, value);
    return this;
  }

  @Override
  public String getTitle() {
    return instance.getTitle();
  }
  @Override
  public ByteString getTitleBytes() {
    return instance.getTitleBytes();
  }
  public AppInfoBuilder setTitle(
      String value) {
    copyOnWrite();
    AppDetails.setTitle(instance, value);
    return this;
  }
  public AppInfoBuilder setTitleBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setTitleBytes(instance, value);
    return this;
  }

  @Override
  public String getVersion() {
    return instance.getVersion();
  }
  @Override
  public ByteString getVersionBytes() {
    return instance.getVersionBytes();
  }
  public AppInfoBuilder setVersion(
      String value) {
    copyOnWrite();
    AppDetails.setVersion(instance, value);
    return this;
  }
  public AppInfoBuilder setVersionBytes(
      ByteString value) {
    copyOnWrite();
    AppDetails.setVersionBytes(instance, value);
    return this;
  }

  @Override
  public int getVersionCode() {
    return instance.getVersionCode();
  }
  /**
   * Version code is an int field with its own presence check, hasVersionCode(), like the other int
   * fields.
   */
  public AppInfoBuilder setVersionCode(int value) {
    copyOnWrite();
    AppDetails.setVersionCode(instance, value);
    return this;
  }

  /**
   * Presence checks report whether the field is set on the current instance; they matter because
   * plain getters return a default for an unset field, and that default can look like real data.
   */
  @Override
  public boolean hasCategory() {
    return instance.hasCategory();
  }

  @Override
  public boolean hasContactWebsite() {
    return instance.hasContactWebsite();
  }

  @Override
  public boolean hasContactEmail() {
    return instance.hasContactEmail();
  }

  @Override
  public boolean hasCreator() {
    return instance.hasCreator();
  }

  @Override
  public boolean hasDownloadsCount() {
    return instance.hasDownloadsCount();
  }

  @Override
  public boolean hasDownloadsCountText() {
    return instance.hasDownloadsCountText();
  }

  @Override
  public boolean hasId() {
    return instance.hasId();
  }

  @Override
  public boolean hasInstallSize() {
    return instance.hasInstallSize();
  }

  @Override
  public boolean hasPackageName() {
    return instance.hasPackageName();
  }

  @Override
  public boolean hasPermissions() {
    return instance.hasPermissions();
  }

  @Override
  public boolean hasRating() {
    return instance.hasRating();
  }

  @Override
  public boolean hasRatingsCount() {
    return instance.hasRatingsCount();
  }

  @Override
  public boolean hasTitle() {
    return instance.hasTitle();
  }

  @Override
  public boolean hasVersion() {
    return instance.hasVersion();
  }

  @Override
  public boolean hasVersionCode() {
    return instance.hasVersionCode();
  }


}
