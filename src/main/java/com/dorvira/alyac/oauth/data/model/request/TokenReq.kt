package com.dorvira.alyac.oauth.data.model.request

import e00.c_2

/**
 * Both the property's annotated name and the map key are "access-token", with a hyphen, while the
 * response models use underscores.
 */
data class TokenReq(
    @c_2("access-token") val accessToken: String
){
    fun toMap(): Map<String, Any> {
        return linkedMapOf(
            "access-token" to accessToken
        )
    }
}
