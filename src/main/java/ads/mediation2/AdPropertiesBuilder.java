/*
 * Edits a snapshot of an existing AdRequestInfo's targeting values and produces a new
 * AdRequestInfo from them. The constructor copies id, gender, year of birth, country, language,
 * both consent flags and the custom parameters into fields, and the chained setters overwrite
 * those fields. build() hands the current values to RequestParameters.create and does not modify
 * the source AdRequestInfo.
 */
package ads.mediation2;

import ad.provider.RequestParameters;
import ad2.AdRequestInfo;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdPropertiesBuilder {

    @NotNull
    public final                    AdRequestInfo   properties;
    @Nullable
    public                          String          id;
    @Nullable
    public                          Gender          gender;
    @Nullable
    public                          Integer         yob;
    @Nullable
    public                          String          country;
    @Nullable
    public                          String          language;
    @Nullable
    public                          Boolean         childDirectedTreatment;
    @Nullable
    public                          Boolean         underAgeOfConsent;
    /**
     * Receives every accepted custom entry; build() passes it to RequestParameters.create as it
     * stands at that moment.
     */
    @NotNull
    public final Map<String, String>        customParam;

    public AdPropertiesBuilder(@NotNull AdRequestInfo properties) {
        // Fails immediately when properties is null, before any getter is called on it.
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.properties             = properties;
        this.id                     = properties.getId();
        this.gender                 = properties.getGender();
        this.yob                    = properties.getYob();
        this.country                = properties.getCountry();
        this.language               = properties.getLanguage();
        // MapsKt.toMutableMap copies the entries into a new map, so later edits here do not change
        // the source request's map.
        this.customParam            = MapsKt.toMutableMap(properties.getCustomParameter());
        this.childDirectedTreatment = properties.getTagForChildDirectedTreatment();
        this.underAgeOfConsent      = properties.getTagForUnderAgeOfConsent();
    }

    @NotNull
    public final AdPropertiesBuilder id(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        return this;
    }

    @NotNull
    public final AdPropertiesBuilder gender(@NotNull Gender gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.gender = gender;
        return this;
    }

    @NotNull
    public final AdPropertiesBuilder yob(int yob) {
        // The int is boxed into the nullable Integer; no method of this builder can set it back to
        // null afterwards.
        this.yob = yob;
        return this;
    }

    @NotNull
    public final AdPropertiesBuilder country(@NotNull String country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
        return this;
    }

    @NotNull
    public final AdPropertiesBuilder language(@NotNull String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
        return this;
    }

    /**
     * Adds the entry only if neither key nor value is blank.
     * @param key the key of field
     * @param value the value of field
     * @return AdPropertiesBuilder
     */
    @NotNull
    public final AdPropertiesBuilder addCustomParam(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Kotlin's isBlank treats whitespace-only strings as blank, so key "a" with value "  " is
        // ignored; an accepted key that already exists is overwritten.
        if (!StringsKt.isBlank(key) && !StringsKt.isBlank(value)) {
            customParam.put(key, value);
        }
        return this;
    }

    /**
     * @param customParam Map multiple parameters of String
     * @return AdPropertiesBuilder
     */
    @NotNull
    public final AdPropertiesBuilder setCustomParam(@NotNull Map<String, String> customParam) {
        Intrinsics.checkNotNullParameter(customParam, "customParam");
        // Merges into the existing entries instead of replacing them; each entry passes the same
        // blank check, so {"a":"1","b":""} adds only a.
        for (Map.Entry<String, String> entry : customParam.entrySet()) {
            addCustomParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * @param isChildDirectedTreatment Boolean
     * @return AdPropertiesBuilder
     */
    @NotNull
    public final AdPropertiesBuilder childDirectedTreatment(@Nullable Boolean isChildDirectedTreatment) {
        // Null is accepted and clears the flag.
        this.childDirectedTreatment = isChildDirectedTreatment;
        return this;
    }

    /**
     * "true" / "false" in any case set the flag; any other value clears it.
     */
    @NotNull
    public final AdPropertiesBuilder childDirectedTreatment(@Nullable String isChildDirectedTreatment) {
        // Stays null for null input, so a null string falls through to the final else and clears
        // the flag.
        String lowercase = null;
        if (isChildDirectedTreatment != null) {
            // Locale.ROOT makes the lowercasing independent of the device locale, so "True" and
            // "TRUE" both match "true".
            lowercase = isChildDirectedTreatment.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercase, "(this as java.lang.Strin….toLowerCase(Locale.ROOT)");
        }
        // Intrinsics.areEqual is null-safe, so comparing a null lowercase value does not throw.
        if (Intrinsics.areEqual(lowercase, "true")) {
            childDirectedTreatment = Boolean.TRUE;
        } else {
            if (Intrinsics.areEqual(lowercase, "false")) {
                childDirectedTreatment = Boolean.FALSE;
            } else {
                childDirectedTreatment = null;
            }
        }

        return this;
    }

    /**
     * @param isUnderAgeOfConsent Boolean
     * @return AdPropertiesBuilder
     */
    @NotNull
    public final AdPropertiesBuilder underAgeOfConsent(@Nullable Boolean isUnderAgeOfConsent) {
        this.underAgeOfConsent = isUnderAgeOfConsent;
        return this;
    }

    /**
     * "true" / "false" in any case set the flag; any other value clears it.
     */
    @NotNull
    public final AdPropertiesBuilder underAgeOfConsent(@Nullable String isUnderAgeOfConsent) {
        // Same parsing as the String overload of childDirectedTreatment: "FALSE" stores false,
        // while "no" or null stores null.
        String lowercase = null;
        if (isUnderAgeOfConsent != null) {
            lowercase = isUnderAgeOfConsent.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowercase, "(this as java.lang.Strin….toLowerCase(Locale.ROOT)");
        }
        if (Intrinsics.areEqual(lowercase, "true")) {
            underAgeOfConsent = Boolean.TRUE;
        } else {
            if (Intrinsics.areEqual(lowercase, "false")) {
                underAgeOfConsent = Boolean.FALSE;
            } else {
                underAgeOfConsent = null;
            }
        }

        return this;
    }

    @NotNull
    public final AdRequestInfo getProperties() {
        return this.properties;
    }

    @NotNull
    public final AdRequestInfo build() {
        // Creates a new AdRequestInfo from the current field values, passing an empty map, a new
        // UserAgentProvider and the customParam map in the argument order RequestParameters.create
        // expects.
        return RequestParameters.create(this.id, this.gender, this.yob, this.country, this.language, MapsKt.emptyMap(), new app.common.util.UserAgentProvider(), this.customParam, this.childDirectedTreatment, this.underAgeOfConsent);
    }
}
