package com.dorvira.alyac.domain.model

import o80.c_2

/**
 * The dates are var, so equality and hashCode follow their current values.
 */
data class B2BLicense(
    @field:c_2("name")
    val name: String,
    @field:c_2("startDate")
    var startDate: Long,
    @field:c_2("endDate")
    var endDate: Long,
)
