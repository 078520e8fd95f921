/*
 * Holds one feature entry parsed by Gson; every field is nullable and stays null when its key is
 * missing, and the timestamps are kept as plain strings.
 */
package com.seltatix.apps.nomnomstock.model.cms

import com.google.gson.annotations.SerializedName

data class FeatureContent(
    @field:SerializedName("createdAt") var createdAt: String? = null,
    @field:SerializedName("enabled") var enabled: Boolean? = null,
    @field:SerializedName("id") var id: String? = null,
    @field:SerializedName("isActive") var isActive: Boolean? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("updatedAt") var updatedAt: String? = null
)
