/*
 * Fixed response tags, each wrapping its name string in TagInfo, where casing differs between
 * entries.
 */
package com.dorvira.alyac.domain.model.ai_phishing.error

enum class ResponseTags(val tagInfo: TagInfo) {

    LoginRequired(TagInfo("LoginRequired")),
    Skip(TagInfo("skip")),
    ;

    data class TagInfo(val name: String)
}
