/*
 * Gson shape of a banner list reply, whose content list may be absent.
 */
package com.seltatix.apps.nomnomstock.model.cms.secretmenu

import com.google.gson.annotations.SerializedName

data class SecretMenuBannerListResponse(
    @SerializedName("content") val content: List<BannerContent>?,
)
