package com.seltatix.apps.nomnomstock.model.cms.secretmenu

import j6.c_2

/**
 * content is null when the key is absent, distinct from an empty list.
 */
data class SecretMenuBannerListResponse(
    @c_2("content") val content: List<BannerContent>?,
)
