/*
 * Builds a DeviceInfo message field by field through the protobuf lite builder base class, which
 * holds the message being edited in its instance field. Each mutator first calls copyOnWrite(),
 * then forwards to the same-named DeviceInfo method on instance and returns this so calls chain.
 * Each query method reads instance directly, so it shows every change made so far on this builder.
 * Fields come in groups: a presence check, a getter, one or more setters (ByteString variants for
 * strings, a raw number variant for the enum) and a clear method.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Implementing DeviceInfoOrBuilder lets code written against that interface read fields from this
 * builder while it is still being filled.
 */
public final class DeviceInfoBuilder extends GeneratedMessageLite.Builder implements DeviceInfoOrBuilder {
  /**
   * The default instance goes to the base class, which creates the working message in instance
   * from it; every method below works on that field.
   */
  public DeviceInfoBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }


  /**
   * copyOnWrite() must come first: if build() has already returned a message that shares instance,
   * the base class copies it here, so clearing os leaves the built message unchanged.
   */
  public DeviceInfoBuilder clearOs() {
    copyOnWrite();
    ((DeviceInfo) instance).clearOs();
    // Returning this lets calls chain, e.g. builder.clearOs().clearOsv().setOs(value).
    return this;
  }

  public DeviceInfoBuilder clearOsv() {
    copyOnWrite();
    ((DeviceInfo) instance).clearOsv();
    return this;
  }

  public DeviceInfoBuilder clearHwv() {
    copyOnWrite();
    ((DeviceInfo) instance).clearHwv();
    return this;
  }

  public DeviceInfoBuilder clearDevicetype() {
    copyOnWrite();
    ((DeviceInfo) instance).clearDevicetype();
    return this;
  }

  public DeviceInfoBuilder clearMake() {
    copyOnWrite();
    ((DeviceInfo) instance).clearMake();
    return this;
  }

  public DeviceInfoBuilder clearModel() {
    copyOnWrite();
    ((DeviceInfo) instance).clearModel();
    return this;
  }

  public DeviceInfoBuilder clearHardware() {
    copyOnWrite();
    ((DeviceInfo) instance).clearHardware();
    return this;
  }

  public DeviceInfoBuilder clearH() {
    copyOnWrite();
    ((DeviceInfo) instance).clearH();
    return this;
  }

  public DeviceInfoBuilder clearW() {
    copyOnWrite();
    ((DeviceInfo) instance).clearW();
    return this;
  }

  public DeviceInfoBuilder clearLanguage() {
    copyOnWrite();
    ((DeviceInfo) instance).clearLanguage();
    return this;
  }

  /**
   * Clears the carrier field, which is a plain String in this message and not a nested carrier
   * message.
   */
  public DeviceInfoBuilder clearCarrier() {
    copyOnWrite();
    ((DeviceInfo) instance).clearCarrier();
    return this;
  }

  public DeviceInfoBuilder clearBrand() {
    copyOnWrite();
    ((DeviceInfo) instance).clearBrand();
    return this;
  }

  public DeviceInfoBuilder clearHasGy() {
    copyOnWrite();
    ((DeviceInfo) instance).clearHasGy();
    return this;
  }

  public DeviceInfoBuilder clearKbLoc() {
    copyOnWrite();
    ((DeviceInfo) instance).clearKbLoc();
    return this;
  }

  public DeviceInfoBuilder clearLocale() {
    copyOnWrite();
    ((DeviceInfo) instance).clearLocale();
    return this;
  }

  public DeviceInfoBuilder clearPxratio() {
    copyOnWrite();
    ((DeviceInfo) instance).clearPxratio();
    return this;
  }

  public DeviceInfoBuilder clearJs() {
    copyOnWrite();
    ((DeviceInfo) instance).clearJs();
    return this;
  }

  /**
   * Removes the nested Geo as a whole; to change single Geo fields, pass a Geo to mergeGeo or
   * replace it with setGeo.
   */
  public DeviceInfoBuilder clearGeo() {
    copyOnWrite();
    ((DeviceInfo) instance).clearGeo();
    return this;
  }

  public DeviceInfoBuilder clearDbt() {
    copyOnWrite();
    ((DeviceInfo) instance).clearDbt();
    return this;
  }

  public DeviceInfoBuilder clearOrtn() {
    copyOnWrite();
    ((DeviceInfo) instance).clearOrtn();
    return this;
  }

  public DeviceInfoBuilder clearPpi() {
    copyOnWrite();
    ((DeviceInfo) instance).clearPpi();
    return this;
  }

  public DeviceInfoBuilder clearXdpi() {
    copyOnWrite();
    ((DeviceInfo) instance).clearXdpi();
    return this;
  }

  /**
   * Last of the clear methods; like each one above, it copies on write, clears one field and
   * returns this.
   */
  public DeviceInfoBuilder clearYdpi() {
    copyOnWrite();
    ((DeviceInfo) instance).clearYdpi();
    return this;
  }


  /**
   * Reading never needs copyOnWrite(), since nothing is changed; the presence check tells an unset
   * os apart from one set to an empty string.
   */
  @Override
  public boolean hasOs() {
    return ((DeviceInfo) instance).hasOs();
  }

  /**
   * Returns the current value from the working instance, including any setter calls made since the
   * last build().
   */
  @Override
  public String getOs() {
    return ((DeviceInfo) instance).getOs();
  }

  /**
   * Gives the same field as a ByteString, for callers that work with the encoded bytes instead of
   * a Java String.
   */
  @Override
  public com.google.protobuf.ByteString getOsBytes() {
    return ((DeviceInfo) instance).getOsBytes();
  }

  /**
   * Copying on write before the change keeps any message already built from this builder at its
   * old os value.
   */
  public DeviceInfoBuilder setOs(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setOs(value);
    return this;
  }

  /**
   * Sets os from bytes instead of a String; pairs with getOsBytes() when passing the encoded form
   * through unchanged.
   */
  public DeviceInfoBuilder setOsBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setOsBytes(value);
    return this;
  }

  @Override
  public boolean hasOsv() {
    return ((DeviceInfo) instance).hasOsv();
  }

  @Override
  public String getOsv() {
    return ((DeviceInfo) instance).getOsv();
  }

  @Override
  public com.google.protobuf.ByteString getOsvBytes() {
    return ((DeviceInfo) instance).getOsvBytes();
  }

  /**
   * Same copy, delegate and return pattern as setOs, applied to the osv field.
   */
  public DeviceInfoBuilder setOsv(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setOsv(value);
    return this;
  }

  public DeviceInfoBuilder setOsvBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setOsvBytes(value);
    return this;
  }

  @Override
  public boolean hasHwv() {
    return ((DeviceInfo) instance).hasHwv();
  }

  @Override
  public String getHwv() {
    return ((DeviceInfo) instance).getHwv();
  }

  @Override
  public com.google.protobuf.ByteString getHwvBytes() {
    return ((DeviceInfo) instance).getHwvBytes();
  }

  public DeviceInfoBuilder setHwv(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setHwv(value);
    return this;
  }

  public DeviceInfoBuilder setHwvBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setHwvBytes(value);
    return this;
  }

  @Override
  public boolean hasDevicetype() {
    return ((DeviceInfo) instance).hasDevicetype();
  }

  /**
   * A plain int field with no enum wrapper, so this builder passes any int value straight through
   * to the message.
   */
  @Override
  public int getDevicetype() {
    return ((DeviceInfo) instance).getDevicetype();
  }

  public DeviceInfoBuilder setDevicetype(int value) {
    copyOnWrite();
    ((DeviceInfo) instance).setDevicetype(value);
    return this;
  }

  @Override
  public boolean hasMake() {
    return ((DeviceInfo) instance).hasMake();
  }

  @Override
  public String getMake() {
    return ((DeviceInfo) instance).getMake();
  }

  @Override
  public com.google.protobuf.ByteString getMakeBytes() {
    return ((DeviceInfo) instance).getMakeBytes();
  }

  /**
   * make, model, hardware and brand are separate string fields; each setter changes only its own
   * field.
   */
  public DeviceInfoBuilder setMake(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setMake(value);
    return this;
  }

  public DeviceInfoBuilder setMakeBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setMakeBytes(value);
    return this;
  }

  @Override
  public boolean hasModel() {
    return ((DeviceInfo) instance).hasModel();
  }

  @Override
  public String getModel() {
    return ((DeviceInfo) instance).getModel();
  }

  @Override
  public com.google.protobuf.ByteString getModelBytes() {
    return ((DeviceInfo) instance).getModelBytes();
  }

  public DeviceInfoBuilder setModel(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setModel(value);
    return this;
  }

  public DeviceInfoBuilder setModelBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setModelBytes(value);
    return this;
  }

  @Override
  public boolean hasHardware() {
    return ((DeviceInfo) instance).hasHardware();
  }

  @Override
  public String getHardware() {
    return ((DeviceInfo) instance).getHardware();
  }

  @Override
  public com.google.protobuf.ByteString getHardwareBytes() {
    return ((DeviceInfo) instance).getHardwareBytes();
  }

  public DeviceInfoBuilder setHardware(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setHardware(value);
    return this;
  }

  public DeviceInfoBuilder setHardwareBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setHardwareBytes(value);
    return this;
  }

  @Override
  public boolean hasH() {
    return ((DeviceInfo) instance).hasH();
  }

  @Override
  public int getH() {
    return ((DeviceInfo) instance).getH();
  }

  /**
   * h and w are set by separate calls, each with its own copyOnWrite(); in setH(1920).setW(1080)
   * after a build(), the first call makes the private copy and the second finds instance already
   * private.
   */
  public DeviceInfoBuilder setH(int value) {
    copyOnWrite();
    ((DeviceInfo) instance).setH(value);
    return this;
  }

  @Override
  public boolean hasW() {
    return ((DeviceInfo) instance).hasW();
  }

  @Override
  public int getW() {
    return ((DeviceInfo) instance).getW();
  }

  public DeviceInfoBuilder setW(int value) {
    copyOnWrite();
    ((DeviceInfo) instance).setW(value);
    return this;
  }

  @Override
  public boolean hasLanguage() {
    return ((DeviceInfo) instance).hasLanguage();
  }

  @Override
  public String getLanguage() {
    return ((DeviceInfo) instance).getLanguage();
  }

  @Override
  public com.google.protobuf.ByteString getLanguageBytes() {
    return ((DeviceInfo) instance).getLanguageBytes();
  }

  public DeviceInfoBuilder setLanguage(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setLanguage(value);
    return this;
  }

  public DeviceInfoBuilder setLanguageBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setLanguageBytes(value);
    return this;
  }

  @Override
  public boolean hasCarrier() {
    return ((DeviceInfo) instance).hasCarrier();
  }

  @Override
  public String getCarrier() {
    return ((DeviceInfo) instance).getCarrier();
  }

  @Override
  public com.google.protobuf.ByteString getCarrierBytes() {
    return ((DeviceInfo) instance).getCarrierBytes();
  }

  /**
   * Sets the String carrier field; this is not the same as filling in a carrier message with mcc
   * and mnc.
   */
  public DeviceInfoBuilder setCarrier(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setCarrier(value);
    return this;
  }

  public DeviceInfoBuilder setCarrierBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setCarrierBytes(value);
    return this;
  }

  @Override
  public boolean hasBrand() {
    return ((DeviceInfo) instance).hasBrand();
  }

  @Override
  public String getBrand() {
    return ((DeviceInfo) instance).getBrand();
  }

  @Override
  public com.google.protobuf.ByteString getBrandBytes() {
    return ((DeviceInfo) instance).getBrandBytes();
  }

  public DeviceInfoBuilder setBrand(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setBrand(value);
    return this;
  }

  public DeviceInfoBuilder setBrandBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setBrandBytes(value);
    return this;
  }

  @Override
  public boolean hasHasGy() {
    return ((DeviceInfo) instance).hasHasGy();
  }

  /**
   * Returns the stored flag; call hasHasGy() first to tell an unset flag from one set to false.
   */
  @Override
  public boolean getHasGy() {
    return ((DeviceInfo) instance).getHasGy();
  }

  public DeviceInfoBuilder setHasGy(boolean value) {
    copyOnWrite();
    ((DeviceInfo) instance).setHasGy(value);
    return this;
  }

  @Override
  public boolean hasKbLoc() {
    return ((DeviceInfo) instance).hasKbLoc();
  }

  @Override
  public String getKbLoc() {
    return ((DeviceInfo) instance).getKbLoc();
  }

  @Override
  public com.google.protobuf.ByteString getKbLocBytes() {
    return ((DeviceInfo) instance).getKbLocBytes();
  }

  /**
   * Sets the kb_loc string field; it is stored apart from language and locale, which have their
   * own setters.
   */
  public DeviceInfoBuilder setKbLoc(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setKbLoc(value);
    return this;
  }

  public DeviceInfoBuilder setKbLocBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setKbLocBytes(value);
    return this;
  }

  @Override
  public boolean hasLocale() {
    return ((DeviceInfo) instance).hasLocale();
  }

  @Override
  public String getLocale() {
    return ((DeviceInfo) instance).getLocale();
  }

  @Override
  public com.google.protobuf.ByteString getLocaleBytes() {
    return ((DeviceInfo) instance).getLocaleBytes();
  }

  public DeviceInfoBuilder setLocale(String value) {
    copyOnWrite();
    ((DeviceInfo) instance).setLocale(value);
    return this;
  }

  public DeviceInfoBuilder setLocaleBytes(
      com.google.protobuf.ByteString value) {
    copyOnWrite();
    ((DeviceInfo) instance).setLocaleBytes(value);
    return this;
  }

  @Override
  public boolean hasPxratio() {
    return ((DeviceInfo) instance).hasPxratio();
  }

  @Override
  public double getPxratio() {
    return ((DeviceInfo) instance).getPxratio();
  }

  /**
   * The ratio is stored as a double with no range check in this builder, so a value such as 2.75
   * passes through unchanged.
   */
  public DeviceInfoBuilder setPxratio(double value) {
    copyOnWrite();
    ((DeviceInfo) instance).setPxratio(value);
    return this;
  }

  @Override
  public boolean hasJs() {
    return ((DeviceInfo) instance).hasJs();
  }

  /**
   * js is an int here, not a boolean, so callers read a number even where only two states are
   * used.
   */
  @Override
  public int getJs() {
    return ((DeviceInfo) instance).getJs();
  }

  public DeviceInfoBuilder setJs(int value) {
    copyOnWrite();
    ((DeviceInfo) instance).setJs(value);
    return this;
  }

  @Override
  public boolean hasGeo() {
    return ((DeviceInfo) instance).hasGeo();
  }

  @Override
  public Geo getGeo() {
    return ((DeviceInfo) instance).getGeo();
  }

  /**
   * Replaces any Geo already held with value as a whole, unlike mergeGeo below.
   */
  public DeviceInfoBuilder setGeo(Geo value) {
    copyOnWrite();
    ((DeviceInfo) instance).setGeo(value);
    return this;
  }

  public DeviceInfoBuilder setGeo(
      UtcOffsetBuilder builderForValue) {
    copyOnWrite();
    ((DeviceInfo) instance).setGeo((Geo) builderForValue.build());
    return this;
  }

  /**
   * Combines value with the Geo already held instead of replacing it, following protobuf merge
   * rules: fields set in value win, fields not set in value keep their current content.
   */
  public DeviceInfoBuilder mergeGeo(Geo value) {
    copyOnWrite();
    ((DeviceInfo) instance).mergeGeo(value);
    return this;
  }

  @Override
  public boolean hasDbt() {
    return ((DeviceInfo) instance).hasDbt();
  }

  /**
   * Returned as a long, so the field holds 64-bit values that would overflow an int.
   */
  @Override
  public long getDbt() {
    return ((DeviceInfo) instance).getDbt();
  }

  public DeviceInfoBuilder setDbt(long value) {
    copyOnWrite();
    ((DeviceInfo) instance).setDbt(value);
    return this;
  }

  @Override
  public boolean hasOrtn() {
    return ((DeviceInfo) instance).hasOrtn();
  }

  /**
   * Gives ortn as a NumberedEnum constant; getOrtnValue() reads the same field as its raw number.
   */
  @Override
  public NumberedEnum getOrtn() {
    return ((DeviceInfo) instance).getOrtn();
  }

  @Override
  public int getOrtnValue() {
    return ((DeviceInfo) instance).getOrtnValue();
  }

  public DeviceInfoBuilder setOrtn(NumberedEnum value) {
    copyOnWrite();
    ((DeviceInfo) instance).setOrtn(value);
    return this;
  }

  /**
   * Sets ortn from its raw number instead of a NumberedEnum constant; getOrtnValue() returns the
   * same number afterwards.
   */
  public DeviceInfoBuilder setOrtnValue(int value) {
    copyOnWrite();
    ((DeviceInfo) instance).setOrtnValue(value);
    return this;
  }

  @Override
  public boolean hasPpi() {
    return ((DeviceInfo) instance).hasPpi();
  }

  @Override
  public int getPpi() {
    return ((DeviceInfo) instance).getPpi();
  }

  /**
   * ppi is an int, while xdpi and ydpi below are floats, so per-axis densities can keep fractional
   * parts.
   */
  public DeviceInfoBuilder setPpi(int value) {
    copyOnWrite();
    ((DeviceInfo) instance).setPpi(value);
    return this;
  }

  @Override
  public boolean hasXdpi() {
    return ((DeviceInfo) instance).hasXdpi();
  }

  /**
   * Returns the float stored for the x axis; ydpi is kept in its own field and is not derived from
   * it.
   */
  @Override
  public float getXdpi() {
    return ((DeviceInfo) instance).getXdpi();
  }

  public DeviceInfoBuilder setXdpi(float value) {
    copyOnWrite();
    ((DeviceInfo) instance).setXdpi(value);
    return this;
  }

  @Override
  public boolean hasYdpi() {
    return ((DeviceInfo) instance).hasYdpi();
  }

  @Override
  public float getYdpi() {
    return ((DeviceInfo) instance).getYdpi();
  }

  /**
   * Last field mutator; like every other one, it copies on write, forwards to DeviceInfo and
   * returns this.
   */
  public DeviceInfoBuilder setYdpi(float value) {
    copyOnWrite();
    ((DeviceInfo) instance).setYdpi(value);
    return this;
  }

}
