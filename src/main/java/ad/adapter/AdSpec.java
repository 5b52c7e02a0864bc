/*
 * Annotation kept at runtime that lists supported render and creative types; the product type
 * defaults to banner when not given.
 */
package ad.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ad.provider.AdType;
import ad.provider.AdCreativeType;
import ad.provider.AdProvider;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdSpec {

    AdProvider[] renderType();
    AdCreativeType[] creativeType();

    AdType productType() default AdType.BANNER;
}
