/*
 * Immutable snapshot of device, locale, screen, network and location details, exposed through
 * DeviceProperties. Companion.create reads every value once, at call time, from DeviceUtils,
 * NetworkTypeResolver and Build, so later device changes need a new instance. The bit-mask
 * constructor and copy$default let callers leave arguments out. A set bit swaps the argument for a
 * default, or, in copy$default, for the current value. equals, hashCode and toString all cover the
 * same fourteen fields in constructor order.
 */
package ads.util;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import java.util.Locale;

import com.naver.gfpsdk.internal.util.DeviceUtils;
import app.metadata2.DeviceProperties;
import network.NetworkType;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DevicePropertiesImpl implements DeviceProperties {

    /**
     * The fields are public and final, so the state is fixed after construction. A nullable field
     * holds null where its mask default applied or where its source returned null.
     */
    @Nullable
    public final String country;

    @Nullable
    public final String deviceModel;
    /**
     * Defaults to false under the mask constructor, unlike the emulator flag, which is probed
     * through DeviceUtils.
     */
    public final boolean deviceRooted;

    @Nullable
    public final Float displayMetricsDensity;
    public final boolean emulator;

    @Nullable
    public final String language;

    /**
     * Holds whatever DeviceUtils.getLocation returned when create ran, possibly null, and it is
     * never refreshed.
     */
    @Nullable
    public final Location location;

    @Nullable
    public final Locale locale;

    @Nullable
    public final String manufacturer;

    /**
     * The only reference field that can't be null: the full constructor and copy both reject null,
     * and its mask default is NETWORK_TYPE_UNKNOWN.
     */
    @NotNull
    public final NetworkType networkType;

    @Nullable
    public final String networkCarrierName;

    @Nullable
    public final String osVersion;

    /**
     * Boxed so that a missing value can be null rather than 0; equals compares the boxed values.
     */
    @Nullable
    public final Integer screenHeight;

    @Nullable
    public final Integer screenWidth;

    /**
     * Holds create, the factory that fills every field from a Context.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    public DevicePropertiesImpl() {
        // 16383 is 2^14 - 1, so all fourteen bits are set and every field takes its mask default,
        // which makes the nulls and falses passed here irrelevant. The result is not blank: the
        // manufacturer, model, OS version and emulator flag are still read from the device.
        this((Locale) null, (String) null, (String) null, (Float) null, (Integer) null, (Integer) null, (NetworkType) null, (String) null, (String) null, (String) null, (String) null, (Location) null, false, false, 16383, (DefaultConstructorMarker) null);
    }

    /**
     * Mask bits follow the constructor's parameter order, but a set bit keeps this instance's
     * current value rather than the constructor default. Example: i = 2 with str = "fr" ignores
     * "fr" and keeps getLanguage(), while every other field takes the argument given, nulls
     * included. obj is not read.
     */
    public static DevicePropertiesImpl copy$default(DevicePropertiesImpl devicePropertiesImpl, Locale locale, String str, String str2, Float f, Integer num, Integer num2, NetworkType networkType2, String str3, String str4, String str5, String str6, Location location, boolean z, boolean z2, int i, Object obj) {
        return devicePropertiesImpl.copy((i & 1) != 0 ? devicePropertiesImpl.getLocale() : locale, (i & 2) != 0 ? devicePropertiesImpl.getLanguage() : str, (i & 4) != 0 ? devicePropertiesImpl.getCountry() : str2, (i & 8) != 0 ? devicePropertiesImpl.getDisplayMetricsDensity() : f, (i & 16) != 0 ? devicePropertiesImpl.getScreenWidth() : num, (i & 32) != 0 ? devicePropertiesImpl.getScreenHeight() : num2, (i & 64) != 0 ? devicePropertiesImpl.getNetworkType() : networkType2, (i & 128) != 0 ? devicePropertiesImpl.getNetworkCarrierName() : str3, (i & 256) != 0 ? devicePropertiesImpl.getManufacturer() : str4, (i & 512) != 0 ? devicePropertiesImpl.getDeviceModel() : str5, (i & 1024) != 0 ? devicePropertiesImpl.getOsVersion() : str6, (i & 2048) != 0 ? devicePropertiesImpl.getLocation() : location, (i & 4096) != 0 ? devicePropertiesImpl.isEmulator() : z, (i & 8192) != 0 ? devicePropertiesImpl.isDeviceRooted() : z2);
    }

    /**
     * component1 through component12 return the fields in constructor parameter order. getEmulator
     * and getDeviceRooted cover the thirteenth and fourteenth positions.
     */
    @Nullable
    public final Locale component1() {
        return getLocale();
    }

    @Nullable
    public final String component10() {
        return getDeviceModel();
    }

    @Nullable
    public final String component11() {
        return getOsVersion();
    }

    @Nullable
    public final Location component12() {
        return getLocation();
    }

    public final boolean getEmulator() {
        return isEmulator();
    }

    public final boolean getDeviceRooted() {
        return isDeviceRooted();
    }

    @Nullable
    public final String component2() {
        return getLanguage();
    }

    @Nullable
    public final String component3() {
        return getCountry();
    }

    @Nullable
    public final Float component4() {
        return getDisplayMetricsDensity();
    }

    @Nullable
    public final Integer component5() {
        return getScreenWidth();
    }

    @Nullable
    public final Integer component6() {
        return getScreenHeight();
    }

    @NotNull
    public final NetworkType component7() {
        return getNetworkType();
    }

    @Nullable
    public final String component8() {
        return getNetworkCarrierName();
    }

    @Nullable
    public final String component9() {
        return getManufacturer();
    }

    @NotNull
    public final DevicePropertiesImpl copy(@Nullable Locale locale, @Nullable String language, @Nullable String country, @Nullable Float displayMetricsDensity, @Nullable Integer screenWidth, @Nullable Integer screenHeight, @NotNull NetworkType networkType, @Nullable String networkCarrierName, @Nullable String manufacturer, @Nullable String deviceModel, @Nullable String osVersion, @Nullable Location location, boolean isEmulator, boolean isDeviceRooted) {
        // Unlike the mask form, copy takes every value as given, so nothing falls back to Build or
        // DeviceUtils.
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        return new DevicePropertiesImpl(locale, language, country, displayMetricsDensity, screenWidth, screenHeight, networkType, networkCarrierName, manufacturer, deviceModel, osVersion, location, isEmulator, isDeviceRooted);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Every value is read at this moment and in this order. Each DeviceUtils result, null
         * included, is stored unchanged, so a failed lookup shows up as a null field.
         */
        @NotNull
        public final DevicePropertiesImpl create(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Locale locale = DeviceUtils.getLocale(context);
            String language = DeviceUtils.getLanguage(context);
            String country = DeviceUtils.getCountry(context);
            Float displayMetricsDensity = DeviceUtils.getDisplayMetricsDensity(context);
            Integer screenWidth = DeviceUtils.getScreenWidth(context);
            Integer screenHeight = DeviceUtils.getScreenHeight(context);
            // The network type comes from the shared resolver instance, not from the context. It
            // must not be null, because bit 64 is clear in the mask below and the full constructor
            // then rejects null.
            NetworkType strResolve = NetworkTypeResolver.instance.resolve();
            String networkCarrierName = DeviceUtils.getNetworkCarrierName(context);
            Location location = DeviceUtils.getLocation(context);
            boolean rooted = DeviceUtils.isRootAvailable();
            // 5888 = 256 + 512 + 1024 + 4096. Manufacturer, model and OS version come from Build,
            // and the emulator flag comes from DeviceUtils.isEmulator(), so the false passed here
            // is ignored. Bit 8192 is clear, so rooted comes from DeviceUtils.isRootAvailable().
            return new DevicePropertiesImpl(locale, language, country, displayMetricsDensity, screenWidth, screenHeight, strResolve, networkCarrierName, null, null, null, location, false, rooted, 5888, null);
        }
    }

    /**
     * Stores each argument as given, with no check beyond the network-type null check. The two
     * boolean parameters go to emulator and deviceRooted.
     */
    public DevicePropertiesImpl(@Nullable Locale locale, @Nullable String language, @Nullable String country, @Nullable Float displayMetricsDensity, @Nullable Integer screenWidth, @Nullable Integer screenHeight, @NotNull NetworkType networkType, @Nullable String networkCarrierName, @Nullable String manufacturer, @Nullable String deviceModel, @Nullable String osVersion, @Nullable Location location, boolean isEmulator, boolean isDeviceRooted) {
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        // Plain reference assignment, so a Locale or Location passed in is the same object the
        // caller holds.
        this.locale = locale;
        this.language = language;
        this.country = country;
        this.displayMetricsDensity = displayMetricsDensity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.networkType = networkType;
        this.networkCarrierName = networkCarrierName;
        this.manufacturer = manufacturer;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.location = location;
        this.emulator = isEmulator;
        this.deviceRooted = isDeviceRooted;
    }

    /**
     * The getters below just return the stored fields. equals, hashCode and toString go through
     * these getters rather than reading the fields directly.
     */
    @Override // app.metadata2.DeviceProperties
    @Nullable
    public Locale getLocale() {
        return this.locale;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public String getLanguage() {
        return this.language;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public String getCountry() {
        return this.country;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public Float getDisplayMetricsDensity() {
        return this.displayMetricsDensity;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public Integer getScreenWidth() {
        return this.screenWidth;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public Integer getScreenHeight() {
        return this.screenHeight;
    }

    @Override // app.metadata2.DeviceProperties
    @NotNull
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public String getNetworkCarrierName() {
        return this.networkCarrierName;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public String getDeviceModel() {
        return this.deviceModel;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public String getOsVersion() {
        return this.osVersion;
    }

    @Override // app.metadata2.DeviceProperties
    @Nullable
    public Location getLocation() {
        return this.location;
    }

    @Override // app.metadata2.DeviceProperties
    public boolean isEmulator() {
        return this.emulator;
    }

    @Override // app.metadata2.DeviceProperties
    public boolean isDeviceRooted() {
        return this.deviceRooted;
    }

    /**
     * Each set bit of i, in parameter order from 1 to 8192, replaces that argument with its
     * default: null for most fields, NETWORK_TYPE_UNKNOWN for the network type,
     * Build.MANUFACTURER, Build.MODEL and Build.VERSION.RELEASE for bits 256 to 1024,
     * DeviceUtils.isEmulator() for 4096 and false for rooted. Defaults are evaluated on every
     * call.
     */
    public DevicePropertiesImpl(Locale locale, String str, String str2, Float f, Integer num, Integer num2, NetworkType networkType2, String str3, String str4, String str5, String str6, Location location, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each default is chosen only when its bit is set, so with bit 4096 clear the DeviceUtils
        // emulator probe never runs. Example: i = 64 turns the networkType passed in into
        // NETWORK_TYPE_UNKNOWN even when it is not null. defaultConstructorMarker is not read.
        this((i & 1) != 0 ? null : locale, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : f, (i & 16) != 0 ? null : num, (i & 32) != 0 ? null : num2, (i & 64) != 0 ? NetworkType.NETWORK_TYPE_UNKNOWN : networkType2, (i & 128) != 0 ? null : str3, (i & 256) != 0 ? Build.MANUFACTURER : str4, (i & 512) != 0 ? Build.MODEL : str5, (i & 1024) != 0 ? Build.VERSION.RELEASE : str6, (i & 2048) != 0 ? null : location, (i & 4096) != 0 ? DeviceUtils.isEmulator() : z, (i & 8192) != 0 ? false : z2);
    }

    /**
     * Two instances are equal only when all fourteen fields match. Reference fields are compared
     * by equals, with null equal to null; networkType is compared with ==, and the booleans by
     * value. The class is final, so the instanceof check admits only this exact type.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DevicePropertiesImpl)) {
            return false;
        }
        DevicePropertiesImpl devicePropertiesImpl = (DevicePropertiesImpl) other;
        return Intrinsics.areEqual(getLocale(), devicePropertiesImpl.getLocale()) && Intrinsics.areEqual(getLanguage(), devicePropertiesImpl.getLanguage()) && Intrinsics.areEqual(getCountry(), devicePropertiesImpl.getCountry()) && Intrinsics.areEqual((Object) getDisplayMetricsDensity(), (Object) devicePropertiesImpl.getDisplayMetricsDensity()) && Intrinsics.areEqual(getScreenWidth(), devicePropertiesImpl.getScreenWidth()) && Intrinsics.areEqual(getScreenHeight(), devicePropertiesImpl.getScreenHeight()) && getNetworkType() == devicePropertiesImpl.getNetworkType() && Intrinsics.areEqual(getNetworkCarrierName(), devicePropertiesImpl.getNetworkCarrierName()) && Intrinsics.areEqual(getManufacturer(), devicePropertiesImpl.getManufacturer()) && Intrinsics.areEqual(getDeviceModel(), devicePropertiesImpl.getDeviceModel()) && Intrinsics.areEqual(getOsVersion(), devicePropertiesImpl.getOsVersion()) && Intrinsics.areEqual(getLocation(), devicePropertiesImpl.getLocation()) && isEmulator() == devicePropertiesImpl.isEmulator() && isDeviceRooted() == devicePropertiesImpl.isDeviceRooted();
    }

    /**
     * Folds the fields in constructor order as h = h * 31 + fieldHash, counting null as 0 and each
     * boolean as 1 or 0, so equal instances get equal hashes. Example: if only locale and
     * networkType are set and both flags are false, the result is locale's hash times 31^13 plus
     * networkType's hash times 31^7, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        return ((((((((((((((((((((((((((getLocale() == null ? 0 : getLocale().hashCode()) * 31) + (getLanguage() == null ? 0 : getLanguage().hashCode())) * 31) + (getCountry() == null ? 0 : getCountry().hashCode())) * 31) + (getDisplayMetricsDensity() == null ? 0 : getDisplayMetricsDensity().hashCode())) * 31) + (getScreenWidth() == null ? 0 : getScreenWidth().hashCode())) * 31) + (getScreenHeight() == null ? 0 : getScreenHeight().hashCode())) * 31) + getNetworkType().hashCode()) * 31) + (getNetworkCarrierName() == null ? 0 : getNetworkCarrierName().hashCode())) * 31) + (getManufacturer() == null ? 0 : getManufacturer().hashCode())) * 31) + (getDeviceModel() == null ? 0 : getDeviceModel().hashCode())) * 31) + (getOsVersion() == null ? 0 : getOsVersion().hashCode())) * 31) + (getLocation() != null ? getLocation().hashCode() : 0)) * 31) + (isEmulator() ? 1 : 0)) * 31) + (isDeviceRooted() ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The two booleans are labelled isEmulator and isDeviceRooted, matching the getters,
        // although the fields are named emulator and deviceRooted.
        return "DevicePropertiesImpl(locale=" + getLocale() + ", language=" + getLanguage() + ", country=" + getCountry() + ", displayMetricsDensity=" + getDisplayMetricsDensity() + ", screenWidth=" + getScreenWidth() + ", screenHeight=" + getScreenHeight() + ", networkType=" + getNetworkType() + ", networkCarrierName=" + getNetworkCarrierName() + ", manufacturer=" + getManufacturer() + ", deviceModel=" + getDeviceModel() + ", osVersion=" + getOsVersion() + ", location=" + getLocation() + ", isEmulator=" + isEmulator() + ", isDeviceRooted=" + isDeviceRooted() + ")";
    }
}
