/*
 * Gson-mapped response holding feature content entries; content stays null when absent.
 */
package com.seltatix.apps.nomnomstock.model.cms

import com.google.gson.annotations.SerializedName

data class CmsFeatureResponse(
    @field:SerializedName("content") var content: List<FeatureContent>? = null
)
