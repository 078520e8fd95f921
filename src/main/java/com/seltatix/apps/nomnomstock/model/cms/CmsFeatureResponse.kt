package com.seltatix.apps.nomnomstock.model.cms

import j6.c_2

/**
 * Null when the payload has no content key, distinct from an empty list.
 */
data class CmsFeatureResponse(
    @field:c_2("content") var content: List<FeatureContent>? = null
)
