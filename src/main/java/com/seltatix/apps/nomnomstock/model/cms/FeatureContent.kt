package com.seltatix.apps.nomnomstock.model.cms

import j6.c_2

/**
 * Every field is nullable, so absent flags stay null rather than false; callers must pick a
 * default.
 */
data class FeatureContent(
    @field:c_2("createdAt") var createdAt: String? = null,
    @field:c_2("enabled") var enabled: Boolean? = null,
    @field:c_2("id") var id: String? = null,
    @field:c_2("isActive") var isActive: Boolean? = null,
    @field:c_2("name") var name: String? = null,
    @field:c_2("updatedAt") var updatedAt: String? = null
)
