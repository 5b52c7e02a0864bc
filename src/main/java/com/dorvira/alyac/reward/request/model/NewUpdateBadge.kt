/*
 * Parses a badge record. The JSON value key becomes version and updateTimestamp becomes date,
 * which stays a string.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

data class NewUpdateBadge(
	@SerializedName("id")
	val id: Int,
	@SerializedName("key")
	val key: String,
	@SerializedName("value")
	val version: Int,
	@SerializedName("updateTimestamp")
	val date: String
)
