package com.moloco.sdk;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceInfo2 extends com.google.protobuf.GeneratedMessageLite implements DeviceInfoOrBuilder {
    private static final DeviceInfo2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private int bitField0_;
    private String language_;
    private String osv_;
    private String make_;
    private String model_;
    private String hwv_;
    private String carrier_;
    private int devicetype_;
    private int js_;
    private Geo2 geo_;
    private int w_;
    private int h_;
    private int ppi_;
    private double pxratio_;
    private String os_;
    private long dbt_;
    private int ortn_;
    private boolean hasGy_;
    private String kbLoc_;
    private String locale_;
    private float xdpi_;
    private float ydpi_;
    private String hardware_;
    private String brand_;

    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final int OSV_FIELD_NUMBER = 2;
    public static final int MAKE_FIELD_NUMBER = 3;
    public static final int MODEL_FIELD_NUMBER = 4;
    public static final int HWV_FIELD_NUMBER = 5;
    public static final int CARRIER_FIELD_NUMBER = 6;
    public static final int DEVICETYPE_FIELD_NUMBER = 7;
    public static final int JS_FIELD_NUMBER = 8;
    public static final int GEO_FIELD_NUMBER = 9;
    public static final int W_FIELD_NUMBER = 10;
    public static final int H_FIELD_NUMBER = 11;
    public static final int PPI_FIELD_NUMBER = 12;
    public static final int PXRATIO_FIELD_NUMBER = 13;
    public static final int OS_FIELD_NUMBER = 14;
    public static final int DBT_FIELD_NUMBER = 15;
    public static final int ORTN_FIELD_NUMBER = 16;
    public static final int HAS_GY_FIELD_NUMBER = 17;
    public static final int KB_LOC_FIELD_NUMBER = 18;
    public static final int LOCALE_FIELD_NUMBER = 19;
    public static final int XDPI_FIELD_NUMBER = 20;
    public static final int YDPI_FIELD_NUMBER = 21;
    public static final int HARDWARE_FIELD_NUMBER = 22;
    public static final int BRAND_FIELD_NUMBER = 23;

    public DeviceInfo2() {
        this.language_ = "";
        this.osv_ = "";
        this.make_ = "";
        this.model_ = "";
        this.hwv_ = "";
        this.carrier_ = "";
        this.os_ = "";
        this.kbLoc_ = "";
        this.locale_ = "";
        this.hardware_ = "";
        this.brand_ = "";
    }

    public static void clearBrand(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -4194305;
        deviceInfo2.brand_ = getDefaultInstance().getBrand();
    }

    public static void clearCarrier(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -33;
        deviceInfo2.carrier_ = getDefaultInstance().getCarrier();
    }

    public static void clearDbt(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -16385;
        deviceInfo2.dbt_ = 0L;
    }

    public static void clearDeviceType(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -65;
        deviceInfo2.devicetype_ = 0;
    }

    public static void clearGeo(DeviceInfo2 deviceInfo2) {
        deviceInfo2.geo_ = null;
        deviceInfo2.bitField0_ &= -257;
    }

    public static void clearHardware(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -2097153;
        deviceInfo2.hardware_ = getDefaultInstance().getHardware();
    }

    public static void clearHasGy(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -65537;
        deviceInfo2.hasGy_ = false;
    }

    public static void clearHeight(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -1025;
        deviceInfo2.h_ = 0;
    }

    public static void clearHwv(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -17;
        deviceInfo2.hwv_ = getDefaultInstance().getHwv();
    }

    public static void clearJsSupport(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -129;
        deviceInfo2.js_ = 0;
    }

    public static void clearKbLoc(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -131073;
        deviceInfo2.kbLoc_ = getDefaultInstance().getKbLoc();
    }

    public static void clearLanguage(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -2;
        deviceInfo2.language_ = getDefaultInstance().getLanguage();
    }

    public static void clearLocale(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -262145;
        deviceInfo2.locale_ = getDefaultInstance().getLocale();
    }

    public static void clearMake(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -5;
        deviceInfo2.make_ = getDefaultInstance().getMake();
    }

    public static void clearModel(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -9;
        deviceInfo2.model_ = getDefaultInstance().getModel();
    }

    public static void clearOrientation(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -32769;
        deviceInfo2.ortn_ = 0;
    }

    public static void clearOs(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -8193;
        deviceInfo2.os_ = getDefaultInstance().getOs();
    }

    public static void clearOsv(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -3;
        deviceInfo2.osv_ = getDefaultInstance().getOsv();
    }

    public static void clearPpi(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -2049;
        deviceInfo2.ppi_ = 0;
    }

    public static void clearPxratio(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -4097;
        deviceInfo2.pxratio_ = 0.0d;
    }

    public static void clearWidth(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -513;
        deviceInfo2.w_ = 0;
    }

    public static void clearXdpi(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -524289;
        deviceInfo2.xdpi_ = 0.0f;
    }

    public static void clearYdpi(DeviceInfo2 deviceInfo2) {
        deviceInfo2.bitField0_ &= -1048577;
        deviceInfo2.ydpi_ = 0.0f;
    }

    public static DeviceInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeGeo(DeviceInfo2 deviceInfo2, Geo2 geo2) {
        deviceInfo2.getClass();
        geo2.getClass();
        Geo2 currentGeo = deviceInfo2.geo_;
        if (currentGeo != null && currentGeo != Geo2.getDefaultInstance()) {
            deviceInfo2.geo_ =
                    Geo2.newBuilder(deviceInfo2.geo_).mergeFrom(geo2).buildPartial();
        } else {
            deviceInfo2.geo_ = geo2;
        }
        deviceInfo2.bitField0_ |= 256;
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceInfo2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceInfo2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static com.google.protobuf.Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setBrand(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 4194304;
        deviceInfo2.brand_ = str;
    }

    public static void setBrandBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.brand_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 4194304;
    }

    public static void setCarrier(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 32;
        deviceInfo2.carrier_ = str;
    }

    public static void setCarrierBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.carrier_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 32;
    }

    public static void setDbt(DeviceInfo2 deviceInfo2, long value) {
        deviceInfo2.bitField0_ |= 16384;
        deviceInfo2.dbt_ = value;
    }

    public static void setDeviceType(DeviceInfo2 deviceInfo2, int value) {
        deviceInfo2.bitField0_ |= 64;
        deviceInfo2.devicetype_ = value;
    }

    public static void setGeo(DeviceInfo2 deviceInfo2, Geo2 geo2) {
        deviceInfo2.getClass();
        geo2.getClass();
        deviceInfo2.geo_ = geo2;
        deviceInfo2.bitField0_ |= 256;
    }

    public static void setHardware(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 2097152;
        deviceInfo2.hardware_ = str;
    }

    public static void setHardwareBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.hardware_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 2097152;
    }

    public static void setHasGy(DeviceInfo2 deviceInfo2, boolean value) {
        deviceInfo2.bitField0_ |= 65536;
        deviceInfo2.hasGy_ = value;
    }

    public static void setHeight(DeviceInfo2 deviceInfo2, int value) {
        deviceInfo2.bitField0_ |= 1024;
        deviceInfo2.h_ = value;
    }

    public static void setHwv(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 16;
        deviceInfo2.hwv_ = str;
    }

    public static void setHwvBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.hwv_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 16;
    }

    public static void setJsSupport(DeviceInfo2 deviceInfo2, int value) {
        deviceInfo2.bitField0_ |= 128;
        deviceInfo2.js_ = value;
    }

    public static void setKbLoc(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 131072;
        deviceInfo2.kbLoc_ = str;
    }

    public static void setKbLocBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.kbLoc_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 131072;
    }

    public static void setLanguage(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 1;
        deviceInfo2.language_ = str;
    }

    public static void setLanguageBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.language_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 1;
    }

    public static void setLocale(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 262144;
        deviceInfo2.locale_ = str;
    }

    public static void setLocaleBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.locale_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 262144;
    }

    public static void setMake(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 4;
        deviceInfo2.make_ = str;
    }

    public static void setMakeBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.make_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 4;
    }

    public static void setModel(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 8;
        deviceInfo2.model_ = str;
    }

    public static void setModelBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.model_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 8;
    }

    public static void setOrientation(DeviceInfo2 deviceInfo2, NumberedEnum numberedEnum) {
        deviceInfo2.getClass();
        deviceInfo2.ortn_ = numberedEnum.getNumber();
        deviceInfo2.bitField0_ |= 32768;
    }

    public static void setOrientationValue(DeviceInfo2 deviceInfo2, int value) {
        deviceInfo2.bitField0_ |= 32768;
        deviceInfo2.ortn_ = value;
    }

    public static void setOs(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 8192;
        deviceInfo2.os_ = str;
    }

    public static void setOsBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.os_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 8192;
    }

    public static void setOsv(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        str.getClass();
        deviceInfo2.bitField0_ |= 2;
        deviceInfo2.osv_ = str;
    }

    public static void setOsvBytes(DeviceInfo2 deviceInfo2, com.google.protobuf.ByteString byteString) {
        deviceInfo2.getClass();
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        deviceInfo2.osv_ = byteString.toStringUtf8();
        deviceInfo2.bitField0_ |= 2;
    }

    public static void setPpi(DeviceInfo2 deviceInfo2, int value) {
        deviceInfo2.bitField0_ |= 2048;
        deviceInfo2.ppi_ = value;
    }

    public static void setPxratio(DeviceInfo2 deviceInfo2, double value) {
        deviceInfo2.bitField0_ |= 4096;
        deviceInfo2.pxratio_ = value;
    }

    public static void setWidth(DeviceInfo2 deviceInfo2, int value) {
        deviceInfo2.bitField0_ |= 512;
        deviceInfo2.w_ = value;
    }

    public static void setXdpi(DeviceInfo2 deviceInfo2, float value) {
        deviceInfo2.bitField0_ |= 524288;
        deviceInfo2.xdpi_ = value;
    }

    public static void setYdpi(DeviceInfo2 deviceInfo2, float value) {
        deviceInfo2.bitField0_ |= 1048576;
        deviceInfo2.ydpi_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo2();
            case NEW_BUILDER:
                return new DeviceInfoBuilder(defaultInstance());
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0017\0\u0001\u0001\u0017\u0017\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u1009\b\n\u100b\t\u000b\u100b\n\f\u100b\u000b\r\u1000\f\u000e\u1208\r\u000f\u1003\u000e\u0010\u100c\u000f\u0011\u1007\u0010\u0012\u1208\u0011\u0013\u1208\u0012\u0014\u1001\u0013\u0015\u1001\u0014\u0016\u1208\u0015\u0017\u1208\u0016", new Object[]{"bitField0_", "language_", "osv_", "make_", "model_", "hwv_", "carrier_", "devicetype_", "js_", "geo_", "w_", "h_", "ppi_", "pxratio_", "os_", "dbt_", "ortn_", "hasGy_", "kbLoc_", "locale_", "xdpi_", "ydpi_", "hardware_", "brand_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking.
                com.google.protobuf.Parser messageLiteParser = PARSER;
                if (messageLiteParser == null) {
                    synchronized (DeviceInfo2.class) {
                        messageLiteParser = PARSER;
                        if (messageLiteParser == null) {
                            messageLiteParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageLiteParser;
                        }
                    }
                }
                return messageLiteParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getBrand() {
        return this.brand_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getBrandBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.brand_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getCarrier() {
        return this.carrier_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getCarrierBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.carrier_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public long getDbt() {
        return this.dbt_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public int getDevicetype() {
        return this.devicetype_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public Geo2 getGeo() {
        Geo2 geo2 = this.geo_;
        return geo2 == null ? Geo2.getDefaultInstance() : geo2;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getHardware() {
        return this.hardware_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getHardwareBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.hardware_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean getHasGy() {
        return this.hasGy_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public int getH() {
        return this.h_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getHwv() {
        return this.hwv_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getHwvBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.hwv_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public int getJs() {
        return this.js_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getKbLoc() {
        return this.kbLoc_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getKbLocBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.kbLoc_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getLanguage() {
        return this.language_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getLanguageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.language_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getLocale() {
        return this.locale_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getLocaleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.locale_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getMake() {
        return this.make_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getMakeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.make_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getModel() {
        return this.model_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getModelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.model_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public NumberedEnum getOrtn() {
        NumberedEnum numberedEnum = NumberedEnum.forNumber(this.ortn_);
        return numberedEnum == null ? NumberedEnum.UNRECOGNIZED : numberedEnum;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public int getOrtnValue() {
        return this.ortn_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getOs() {
        return this.os_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getOsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.os_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public String getOsv() {
        return this.osv_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public com.google.protobuf.ByteString getOsvBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.osv_);
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public int getPpi() {
        return this.ppi_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public double getPxratio() {
        return this.pxratio_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public int getW() {
        return this.w_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public float getXdpi() {
        return this.xdpi_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public float getYdpi() {
        return this.ydpi_;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasBrand() {
        return (this.bitField0_ & 4194304) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasCarrier() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasDbt() {
        return (this.bitField0_ & 16384) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasDevicetype() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasGeo() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasHardware() {
        return (this.bitField0_ & 2097152) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasHasGy() {
        return (this.bitField0_ & 65536) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasH() {
        return (this.bitField0_ & 1024) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasHwv() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasJs() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasKbLoc() {
        return (this.bitField0_ & 131072) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasLanguage() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasLocale() {
        return (this.bitField0_ & 262144) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasMake() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasModel() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasOrtn() {
        return (this.bitField0_ & 32768) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasOs() {
        return (this.bitField0_ & 8192) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasOsv() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasPpi() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasPxratio() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasW() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasXdpi() {
        return (this.bitField0_ & 524288) != 0;
    }

    @Override // com.moloco.sdk.DeviceInfoOrBuilder
    public boolean hasYdpi() {
        return (this.bitField0_ & 1048576) != 0;
    }

    public static DeviceInfoBuilder newBuilder(DeviceInfo2 deviceInfo2) {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(deviceInfo2);
    }

    public static DeviceInfo2 parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeviceInfo2 parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DeviceInfo2 parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DeviceInfo2 parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static DeviceInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo2 parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo2 parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceInfo2 parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeviceInfo2 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo2 parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        DEFAULT_INSTANCE = deviceInfo2;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, deviceInfo2);
    }
}
