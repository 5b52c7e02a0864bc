/*
 * Builds a BidRequestInfo from an SdkConfiguration by copying its geo fields, its direct-ads URL
 * and its app, publisher and platform ids. When the config has no geo, the shared all-null
 * GEO_UNKNOWN instance is used instead. When it has no direct-ads config, the URL is null. The
 * mediator argument is not read.
 */
package com.moloco.sdk.common_adapter_internal;

import com.moloco.sdk.GeoLocation;
import com.moloco.sdk.SdkConfiguration;
import com.moloco.sdk.UrlMessage;
import com.moloco.sdk.publisher.bidrequest.Geo;

import org.jetbrains.annotations.NotNull;

public abstract class BidRequestInfoFactory {

    /**
     * Shared placeholder used whenever the configuration carries no geo; every field is null.
     */
    @NotNull
    public static final Geo GEO_UNKNOWN = new Geo(null, null, null, null, null, null);

    public static final BidRequestInfo create(SdkConfiguration config, String mediator) {
        Geo geoUnknown;
        GeoLocation geoLocation = config.getGeo();

        if (geoLocation != null) {
            String city = geoLocation.getCity();
            String countryIso3Code = geoLocation.getCountryIso3Code();
            String zipCode = geoLocation.getZipCode();
            String countryIso2Code = geoLocation.getCountryIso2Code();
            float latitude = geoLocation.getLatitude();
            float longitude = geoLocation.getLongitude();

            // Note the argument order: the ISO-2 code comes before the zip code, unlike the order
            // of the getters above.
            geoUnknown = new Geo(city, countryIso3Code, countryIso2Code, zipCode, Float.valueOf(latitude),  Float.valueOf(longitude));
        } else {
            geoUnknown = GEO_UNKNOWN;

        }

        UrlMessage directAdsConfig = config.getDirectAdsConfig();
        String url = directAdsConfig != null ? directAdsConfig.getUrl() : null;
        return new BidRequestInfo(
                geoUnknown,
                url,
                config.getAppId(),
                config.getPublisherId(),
                config.getPlatformId()
        );
    }
}
