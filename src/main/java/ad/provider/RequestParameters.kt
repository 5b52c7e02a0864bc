/*
 * Holds immutable per-request targeting data and exposes it through the Java AdRequestInfo
 * interface: user ID, gender, birth year, country, language, cookies, user-agent source, custom
 * parameters, and child and consent flags. The constructor is private, so instances come only from
 * the companion's create and createDefault. buildUpon hands the instance to AdPropertiesBuilder to
 * derive modified copies. cookieString is computed on demand from the cookie map.
 */
package ad.provider

import ad2.AdRequestInfo
import ads.mediation2.AdPropertiesBuilder
import ads.mediation2.Gender
import app.common.util.NameFactory
import app.common.util.UserAgentProvider

/**
 * The JvmName annotations rename the property getters on the JVM. Without them, getId and the
 * other getters generated for the properties would clash with the overridden interface functions
 * of the same signature.
 */
class RequestParameters private constructor(
    @get:JvmName("idValue") val id: String? = null,
    @get:JvmName("genderValue") val gender: Gender? = null,
    @get:JvmName("yobValue") val yob: Int? = null,
    @get:JvmName("countryValue") val country: String? = null,
    @get:JvmName("languageValue") val language: String? = null,
    @get:JvmName("cookiesValue") val cookies: Map<String, String> = emptyMap<String, String>(),
    @get:JvmName("userAgentFactoryValue") val userAgentFactory: NameFactory = UserAgentProvider(),
    @get:JvmName("customParameterValue") val customParameter: Map<String, String> = emptyMap<String, String>(),
    @get:JvmName("tagForChildDirectedTreatmentValue") val tagForChildDirectedTreatment: Boolean? = null,
    @get:JvmName("tagForUnderAgeOfConsentValue") val tagForUnderAgeOfConsent: Boolean? = null
) : AdRequestInfo {

    // Joins non-blank cookies as "key=value" pairs followed by the cookie domain; null when none remain.
    @get:JvmName("cookieStringValue") val cookieString: String?
        get() {
            // Entries with a blank key or value are dropped, and the rest are joined with ";"
            // before the postfix is appended. For example, {"a":"1","b":"","c":"3"} gives
            // "a=1;c=3" plus the postfix. A map whose entries are all blank yields null rather
            // than the postfix alone.
            return cookies?.filterNot { it.key.isNullOrBlank() || it.value.isNullOrBlank() }
                ?.takeIf { it.isNotEmpty() }?.map { it.key + "=" + it.value }?.joinToString(
                    ";",
                    postfix = "; domain=*.adnetwork.example"
                )
        }

    // The interface is Java, so its getters are implemented as functions over the properties.
    override fun getId(): String? = id
    override fun getGender(): Gender? = gender
    override fun getYob(): Int? = yob
    override fun getCountry(): String? = country
    override fun getLanguage(): String? = language
    override fun getCookies(): Map<String, String> = cookies
    override fun getUserAgentFactory(): NameFactory = userAgentFactory
    override fun getCustomParameter(): Map<String, String> = customParameter
    override fun getTagForChildDirectedTreatment(): Boolean? = tagForChildDirectedTreatment
    override fun getTagForUnderAgeOfConsent(): Boolean? = tagForUnderAgeOfConsent
    /**
     * The string is rebuilt on every call, not cached.
     */
    override fun getCookieString(): String? = cookieString

    /**
     * Passes this instance to the builder, which can produce a modified AdRequestInfo without
     * mutating this one.
     */
    override fun buildUpon(): AdPropertiesBuilder {
        return AdPropertiesBuilder(this);
    }

    companion object {
        /**
         * Equivalent to create() with every default. Each call gets its own new UserAgentProvider.
         */
        @JvmStatic
        fun createDefault(): AdRequestInfo {
            return create(
                null,
                null,
                null,
                null,
                null,
                emptyMap<String, String>(),
                UserAgentProvider(),
                emptyMap<String, String>(),
                null,
                null
            )
        }

        /**
         * With JvmStatic and no JvmOverloads, Java callers see only the full ten-argument
         * signature. The defaults apply to Kotlin callers only.
         */
        @JvmStatic
        fun create(
            id: String? = null,
            gender: Gender? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap<String, String>(),
            userAgentFactory: NameFactory = UserAgentProvider(),
            customParameter: Map<String, String> = emptyMap<String, String>(),
            tagForChildDirectedTreatment: Boolean? = null,
            tagForUnderAgeOfConsent: Boolean? = null
        ): AdRequestInfo {
            // Arguments are stored as given. The maps are kept by reference, so a caller that
            // later mutates a mutable map it passed in changes cookies or customParameter here
            // too.
            return RequestParameters(
                id = id,
                gender = gender,
                yob = yob,
                country = country,
                language = language,
                cookies = cookies,
                userAgentFactory = userAgentFactory,
                customParameter = customParameter,
                tagForChildDirectedTreatment = tagForChildDirectedTreatment,
                tagForUnderAgeOfConsent = tagForUnderAgeOfConsent,
            )
        }
    }
}
