package ad.provider

import ad2.AdRequestInfo
import ads.mediation2.AdPropertiesBuilder
import ads.mediation2.Gender
import app.common.util.NameFactory
import app.common.util.UserAgentProvider

/**
 * The constructor is private, so instances come only from create or createDefault.
 */
class RequestParameters private constructor(
    override val id: String? = null,
    override val gender: Gender? = null,
    override val yob: Int? = null,
    override val country: String? = null,
    override val language: String? = null,
    override val cookies: Map<String, String> = emptyMap<String, String>(),
    override val userAgentFactory: NameFactory = UserAgentProvider(),
    override val customParameter: Map<String, String> = emptyMap<String, String>(),
    override val tagForChildDirectedTreatment: Boolean? = null,
    override val tagForUnderAgeOfConsent: Boolean? = null
) : AdRequestInfo {

    // Joins non-blank cookies as "key=value" pairs followed by the cookie domain; null when none remain.
    override val cookieString: String?
        get() {
            // Pairs with a blank key or value are dropped, and pairs are joined by ";" without a
            // space. For example {"a":"1","b":"","c":"2"} gives "a=1;c=2;
            // domain=*.adnetwork.example".
            return cookies?.filterNot { it.key.isNullOrBlank() || it.value.isNullOrBlank() }
                ?.takeIf { it.isNotEmpty() }?.map { it.key + "=" + it.value }?.joinToString(
                    ";",
                    postfix = "; domain=*.adnetwork.example"
                )
        }

    override fun buildUpon(): AdPropertiesBuilder {
        return AdPropertiesBuilder(this);
    }

    companion object {
        @JvmStatic
        fun createDefault(): AdRequestInfo {
            // Same as create() with every default, including a new UserAgentProvider on each call.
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
