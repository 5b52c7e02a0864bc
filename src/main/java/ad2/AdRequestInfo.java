/*
 * Declares the read-only data an ad request carries: user-agent source, cookies, custom
 * parameters, birth year, gender, child-directed and under-age flags, id, country and language,
 * plus an AdPropertiesBuilder derived from them.
 */
package ad2;

import java.util.Map;

import app.common.util.NameFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.mediation2.AdPropertiesBuilder;
import ads.mediation2.Gender;

public interface AdRequestInfo {
    @NotNull
    NameFactory getUserAgentFactory();
    
    @NotNull
    Map<String, String> getCookies();
    
    /**
     * Unlike getCookies, which must return a map, this raw cookie string may be null, so callers
     * need a null check.
     */
    @Nullable
    String getCookieString();
    
    @NotNull
    Map<String, String> getCustomParameter();
    
    @Nullable
    Integer getYob();
    
    @Nullable
    Gender getGender();
    
    @Nullable
    Boolean getTagForChildDirectedTreatment();
    
    @Nullable
    Boolean getTagForUnderAgeOfConsent();
    
    @Nullable
    String getId();
    
    @Nullable
    String getCountry();
    
    @Nullable
    String getLanguage();
    
    @NotNull
    AdPropertiesBuilder buildUpon();
}
