/*
 * Read-only accessors for geographic data: city, region, zip code and the two- and three-letter
 * country codes as strings, each also offered as a ByteString, plus float latitude and longitude.
 */
package com.moloco.sdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GeoInfoOrBuilder extends MessageLiteOrBuilder {
    String getCity();

    ByteString getCityBytes();

    String getCountryIso2Code();

    ByteString getCountryIso2CodeBytes();

    String getCountryIso3Code();

    ByteString getCountryIso3CodeBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    float getLatitude();

    float getLongitude();

    String getRegion();

    ByteString getRegionBytes();

    String getZipCode();

    ByteString getZipCodeBytes();

    @Override
    boolean isInitialized();
}
