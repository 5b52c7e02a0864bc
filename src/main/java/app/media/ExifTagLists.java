/*
 * Holds fixed lists of EXIF tag names, built once when the class loads, so callers such as the
 * date writer can loop over a whole group of metadata at once. The combined date list is derived
 * from the value list and the offset list. The INSTANCE getters return the same static list
 * objects, so every caller shares them.
 */
package app.media;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import androidx.exifinterface.media.ExifInterface;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * EXIF tag rosters grouped by purpose.
 */
public final class ExifTagLists {
    /**
     * Object handle for Kotlin-style access; the getters are instance methods on it, but the lists
     * they return are static.
     */
    @NotNull
    public static final ExifTagLists INSTANCE = new ExifTagLists();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ExifTagLists() {}

    /**
     * GPS-related EXIF tag names.
     */
    public static final List<String> GPS_TAGS = CollectionsKt.listOf(
        ExifInterface.TAG_GPS_LATITUDE,
        ExifInterface.TAG_GPS_LATITUDE_REF,
        ExifInterface.TAG_GPS_LONGITUDE,
        ExifInterface.TAG_GPS_LONGITUDE_REF,
        ExifInterface.TAG_GPS_ALTITUDE,
        ExifInterface.TAG_GPS_ALTITUDE_REF,
        ExifInterface.TAG_GPS_TIMESTAMP,
        ExifInterface.TAG_GPS_DATESTAMP,
        ExifInterface.TAG_GPS_PROCESSING_METHOD,
        ExifInterface.TAG_GPS_SPEED,
        ExifInterface.TAG_GPS_SPEED_REF,
        ExifInterface.TAG_GPS_TRACK,
        ExifInterface.TAG_GPS_TRACK_REF,
        ExifInterface.TAG_GPS_IMG_DIRECTION,
        ExifInterface.TAG_GPS_IMG_DIRECTION_REF,
        ExifInterface.TAG_GPS_DEST_LATITUDE,
        ExifInterface.TAG_GPS_DEST_LATITUDE_REF,
        ExifInterface.TAG_GPS_DEST_LONGITUDE,
        ExifInterface.TAG_GPS_DEST_LONGITUDE_REF,
        ExifInterface.TAG_GPS_MAP_DATUM,
        ExifInterface.TAG_GPS_MEASURE_MODE,
        ExifInterface.TAG_GPS_DOP,
        ExifInterface.TAG_GPS_SATELLITES,
        ExifInterface.TAG_GPS_STATUS
    );

    /**
     * The three EXIF date/time value tags.
     */
    public static final List<String> DATETIME_VALUE_TAGS = CollectionsKt.listOf(
        ExifInterface.TAG_DATETIME,
        ExifInterface.TAG_DATETIME_ORIGINAL,
        ExifInterface.TAG_DATETIME_DIGITIZED
    );

    /**
     * `OffsetTime` EXIF tags naming the timezone offset of the
     * corresponding `DateTime` tag.
     */
    public static final List<String> OFFSET_TIME_TAGS = CollectionsKt.listOf(
        ExifInterface.TAG_OFFSET_TIME,
        ExifInterface.TAG_OFFSET_TIME_ORIGINAL,
        ExifInterface.TAG_OFFSET_TIME_DIGITIZED
    );

    /**
     * The date/time value tags followed by their offset tags.
     */
    public static final List<String> DATETIME_TAGS = CollectionsKt.plus(DATETIME_VALUE_TAGS, OFFSET_TIME_TAGS);

    /**
     * EXIF tag names that identify the source camera rather than
     * the photo's pixels.
     *
     * GPS coordinates are not in this list; they live in [GPS_TAGS].
     */
    public static final List<String> DEVICE_INFO_TAGS = CollectionsKt.listOf(
        ExifInterface.TAG_MAKE,
        ExifInterface.TAG_MODEL,
        ExifInterface.TAG_BODY_SERIAL_NUMBER,
        ExifInterface.TAG_LENS_MAKE,
        ExifInterface.TAG_LENS_MODEL,
        ExifInterface.TAG_LENS_SERIAL_NUMBER,
        ExifInterface.TAG_SOFTWARE
    );

    /**
     * Returns six tags: the three date/time values, then their three offset tags in the same
     * order, so index i and index i + 3 pair a value with its offset.
     */
    @NotNull
    public final List<String> getDATETIME_TAGS() {
        return DATETIME_TAGS;
    }

    /**
     * The date writer stamps one formatted time into each of these three tags.
     */
    @NotNull
    public final List<String> getDATETIME_VALUE_TAGS() {
        return DATETIME_VALUE_TAGS;
    }

    /**
     * Seven tags: camera make, model and body serial number; lens make, model and serial number;
     * and software.
     */
    @NotNull
    public final List<String> getDEVICE_INFO_TAGS() {
        return DEVICE_INFO_TAGS;
    }

    /**
     * Twenty-four tags that cover position, altitude, GPS time and date, speed, track, image
     * direction, destination, map datum and fix quality.
     */
    @NotNull
    public final List<String> getGPS_TAGS() {
        return GPS_TAGS;
    }

    /**
     * Offsets take the EXIF form such as +09:00, and the date writer leaves these tags unchanged.
     */
    @NotNull
    public final List<String> getOFFSET_TIME_TAGS() {
        return OFFSET_TIME_TAGS;
    }
}
