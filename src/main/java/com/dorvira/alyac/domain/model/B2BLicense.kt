/*
 * Gson-mapped license record holding a name plus start and end values stored as Long.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class B2BLicense(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("startDate")
    var startDate: Long,
    @field:SerializedName("endDate")
    var endDate: Long,
)
