/*
 * Snapshots device state as an immutable, parcelable value: locale, language, country, display
 * density, screen size, carrier name, connection type, location and network type. The companion's
 * create fills each field from DeviceUtils at call time, and the static create forwards to it.
 * writeToParcel and the creator's createFromParcel must keep the same field order and the same
 * null encoding, because the parcel holds values only by position.
 */
package com.naver.gfpsdk.internal.properties;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.util.DeviceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parcel.ParcelIntegerWriter;

@Keep
public final class DeviceProperties implements Parcelable {

    @NotNull
    public static final DevicePropertiesCompanion Companion = new DevicePropertiesCompanion(null);

    @Nullable
    private final Locale locale;

    @Nullable
    private final String language;

    @Nullable
    private final String country;

    @Nullable
    private final Float displayMetricsDensity;

    @Nullable
    private final Integer screenWidth;

    @Nullable
    private final Integer screenHeight;

    @Nullable
    private final String networkCarrierName;

    @Nullable
    private final String connectionType;

    @Nullable
    private final Location location;

    @Nullable
    private final Integer networkType;

    /**
     * Kept private; other code reaches it through the public forwarding constructor, the mask
     * constructor or the companion.
     */
    private DeviceProperties(@Nullable Locale locale, @Nullable String language, @Nullable String country, @Nullable Float displayMetricsDensity, @Nullable Integer screenWidth, @Nullable Integer screenHeight, @Nullable String networkCarrierName, @Nullable String connectionType, @Nullable Location location, @Nullable Integer networkType) {
        this.locale = locale;
        this.language = language;
        this.country = country;
        this.displayMetricsDensity = displayMetricsDensity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.networkCarrierName = networkCarrierName;
        this.connectionType = connectionType;
        this.location = location;
        this.networkType = networkType;
    }

    @Nullable
    public final String getConnectionType() {
        return connectionType;
    }

    @Nullable
    public final String getCountry() {
        return country;
    }

    @Nullable
    public final Float getDisplayMetricsDensity() {
        return displayMetricsDensity;
    }

    @Nullable
    public final String getLanguage() {
        return language;
    }

    @Nullable
    public final Locale getLocale() {
        return locale;
    }

    @Nullable
    public final Location getLocation() {
        return location;
    }

    @Nullable
    public final String getNetworkCarrierName() {
        return networkCarrierName;
    }

    @Nullable
    public final Integer getNetworkType() {
        return networkType;
    }

    @Nullable
    public final Integer getScreenHeight() {
        return screenHeight;
    }

    @Nullable
    public final Integer getScreenWidth() {
        return screenWidth;
    }

    public static final DeviceProperties create$library_core_externalRelease(Context context) {
        return Companion.create(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Locale goes through Serializable, so the reader casts the result of readSerializable
        // back to Locale.
        parcel.writeSerializable(locale);
        parcel.writeString(language);
        parcel.writeString(country);
        // Nullable numbers use a presence flag: a lone 0 for null, otherwise 1 followed by the
        // value. For example, a density of 2.75 writes 1 then 2.75, and a null density writes just
        // 0.
        Float displayMetricsDensity = this.displayMetricsDensity;
        if (displayMetricsDensity != null) {
            parcel.writeInt(1);
            parcel.writeFloat(displayMetricsDensity.floatValue());
        } else {
            parcel.writeInt(0);
        }
        Integer screenWidth = this.screenWidth;
        if (screenWidth != null) {
            // createFromParcel reads this as a nonzero int flag and then an int value, so the pair
            // written here has to keep that shape; the same holds for height and network type.
            ParcelIntegerWriter.writeFlagAndInt(parcel, 1, screenWidth);
        } else {
            parcel.writeInt(0);
        }
        Integer screenHeight = this.screenHeight;
        if (screenHeight != null) {
            ParcelIntegerWriter.writeFlagAndInt(parcel, 1, screenHeight);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(networkCarrierName);
        parcel.writeString(connectionType);
        // Location is written with the caller's flags; a null location goes through
        // writeParcelable too, and readParcelable restores it as null.
        parcel.writeParcelable(location, flags);
        Integer networkType = this.networkType;
        if (networkType != null) {
            ParcelIntegerWriter.writeFlagAndInt(parcel, 1, networkType);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Creator<DeviceProperties> CREATOR = new DevicePropertiesCreator();

    /**
     * Android rebuilds parceled instances through CREATOR; both array methods return a sized array
     * whose slots are all null.
     */
    public static final class DevicePropertiesCreator implements Creator {

        @Override
        public Object[] newArray(int size) {
            return new DeviceProperties[size];
        }

        @NotNull
        @Override
        public final DeviceProperties createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads mirror writeToParcel exactly: locale, language, country, the flagged density,
            // width and height, then carrier, connection type, location and the flagged network
            // type. One missing or extra read shifts every later field.
            Locale locale = (Locale) in.readSerializable();
            String language = in.readString();
            String country = in.readString();
            // A zero flag yields null without consuming a value, which matches the lone 0 written
            // for a null field.
            Float displayMetricsDensity = in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null;
            Integer screenWidth = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer screenHeight = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            String networkCarrierName = in.readString();
            String connectionType = in.readString();
            // The class's own loader is passed to readParcelable to resolve the Location class
            // when unparcelling.
            Location location = (Location) in.readParcelable(DeviceProperties.class.getClassLoader());
            Integer networkType = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            return new DeviceProperties(locale, language, country, displayMetricsDensity, screenWidth, screenHeight, networkCarrierName, connectionType, location, networkType);
        }

        @NotNull
        public final DeviceProperties[] createArray(int size) {
            return new DeviceProperties[size];
        }
    }

    public static final class DevicePropertiesCompanion {
        /**
         * Queries DeviceUtils once per field. The connection type object is reduced to its label
         * string and the network type object to its integer code. The trailing null argument
         * selects the public forwarding constructor.
         */
        public final DeviceProperties create(Context context) {
            return new DeviceProperties(DeviceUtils.getLocale(context), DeviceUtils.getLanguage(context), DeviceUtils.getCountry(context), DeviceUtils.getDisplayMetricsDensity(context), DeviceUtils.getScreenWidth(context), DeviceUtils.getScreenHeight(context), DeviceUtils.getNetworkCarrierName(context), DeviceUtils.getConnectionType(context).getLabel(), DeviceUtils.getLocation(context), Integer.valueOf(DeviceUtils.getNetworkType(context).getCode()), null);
        }

        public DevicePropertiesCompanion() {
        }

        public DevicePropertiesCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Forwards every argument unchanged to the private constructor and ignores the marker, so code
     * outside the class has a public way to build an instance.
     */
    public DeviceProperties(Locale locale, String language, String country, Float displayMetricsDensity, Integer screenWidth, Integer screenHeight, String networkCarrierName, String connectionType, Location location, Integer networkType, DefaultConstructorMarker marker) {
        this(locale, language, country, displayMetricsDensity, screenWidth, screenHeight, networkCarrierName, connectionType, location, networkType);
    }

    public DeviceProperties(Locale locale, String language, String country, Float displayMetricsDensity, Integer screenWidth, Integer screenHeight, String networkCarrierName, String connectionType, Location location, Integer networkType, int mask, DefaultConstructorMarker marker) {
        // Each set bit of mask nulls one argument in declaration order: 1 locale, 2 language, 4
        // country, 8 density, 16 width, 32 height, 64 carrier, 128 connection type, 256 location,
        // 512 network type. For example, mask 48 (16+32) drops both screen dimensions.
        this((mask & 1) != 0 ? null : locale, (mask & 2) != 0 ? null : language, (mask & 4) != 0 ? null : country, (mask & 8) != 0 ? null : displayMetricsDensity, (mask & 16) != 0 ? null : screenWidth, (mask & 32) != 0 ? null : screenHeight, (mask & 64) != 0 ? null : networkCarrierName, (mask & 128) != 0 ? null : connectionType, (mask & 256) != 0 ? null : location, (mask & 512) != 0 ? null : networkType);
    }
}
