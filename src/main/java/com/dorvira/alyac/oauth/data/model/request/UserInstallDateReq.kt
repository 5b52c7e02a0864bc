/*
 * Request body carrying the app install timestamp as a string.
 */
package com.dorvira.alyac.oauth.data.model.request

import com.google.gson.annotations.SerializedName

data class UserInstallDateReq(
    @SerializedName("app_install_timestamp") val date: String
)
