/*
 * Builds UserProperties from an existing instance. It copies the id, gender, year of birth,
 * country and language, and lets chained setters replace them. The source object is kept so that
 * build can carry over its user agent, which no setter exposes.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import com.naver.gfpsdk.internal.properties.UserProperties;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class UserPropertiesBuilder {

    @NotNull
    private final UserProperties properties;
    private String id;
    private GenderType gender;
    /**
     * Boxed, so a null copied from the source stays null until yob(int) sets a value.
     */
    private Integer yob;
    private String country;
    private String language;

    public UserPropertiesBuilder(@NotNull UserProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.properties = properties;
        this.id = properties.getId();
        this.gender = properties.getGender();
        this.yob = properties.getYob();
        this.country = properties.getCountry();
        this.language = properties.getLanguage();
    }

    @NotNull
    public final UserPropertiesBuilder id(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        return this;
    }

    @NotNull
    public final UserPropertiesBuilder gender(@NotNull GenderType gender) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.gender = gender;
        return this;
    }

    @NotNull
    public final UserPropertiesBuilder yob(int yob) {
        // The setter takes a primitive int, so the year can be set but not cleared back to null
        // here.
        this.yob = Integer.valueOf(yob);
        return this;
    }

    @NotNull
    public final UserPropertiesBuilder country(@NotNull String country) {
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
        return this;
    }

    @NotNull
    public final UserPropertiesBuilder language(@NotNull String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
        return this;
    }

    @NotNull
    public final UserProperties getProperties() {
        // Returns the original source, which no setter changes.
        return properties;
    }

    @NotNull
    public final UserProperties build() {
        // Combines the source's user agent with the fields as set on this builder; the two null
        // arguments after language are passed as they stand.
        return UserProperties.Companion.create$default(UserProperties.Companion, properties.get_userAgent$library_core_externalRelease(), id, gender, yob, country, language, null, null, 192, null);
    }
}
