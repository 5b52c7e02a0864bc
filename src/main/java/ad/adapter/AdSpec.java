package ad.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ad.provider.AdType;
import ad.provider.AdType2;
import ad.provider.AdProvider;

/**
 * Retained at runtime so it can be read by reflection. productType defaults to BANNER.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AdSpec {

    AdProvider[] renderType();
    AdType2[] creativeType();

    AdType productType() default AdType.BANNER;
}
