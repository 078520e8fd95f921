/*
 * Gson model of one CMS banner: colors, texts and image URLs as raw strings, plus a left and a
 * right slot, each set by a CTA type, button style and image style.
 */
package com.seltatix.apps.nomnomstock.model.cms.secretmenu

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON give null instead of failing; subTitle
 * reads the key "subtitle".
 */
data class SecretMenuModel(
    @SerializedName("backgroundUrl") val backgroundUrl: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("bannerLink") val bannerLink: String?,
    @SerializedName("buttonStyleLeft") val buttonStyleLeft: ButtonStyle?,
    @SerializedName("buttonStyleRight") val buttonStyleRight: ButtonStyle?,
    @SerializedName("ctaTypeLeft") val ctaTypeLeft: CtaType?,
    @SerializedName("ctaTypeRight") val ctaTypeRight: CtaType?,
    @SerializedName("imageStyleLeft") val imageStyleLeft: ImageStyle?,
    @SerializedName("imageStyleRight") val imageStyleRight: ImageStyle?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("subtitleColor") val subTitleColor: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("topImageUrl") val topImageUrl: String?,
    @SerializedName("titleColor") val titleColor: String?,
    @SerializedName("type") val type: BannerLayoutType?,
) {

    data class ButtonStyle(
        @SerializedName("link") val link: String?,
        @SerializedName("backgroundColor") val backgroundColor: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("textColor") val textColor: String?,
    )

    data class ImageStyle(
        @SerializedName("link") val link: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
    )

    /**
     * NONE has no annotation, so Gson matches it only by the literal name NONE; any other unknown
     * string gives null.
     */
    enum class CtaType {
        @SerializedName("button")
        BUTTON,

        @SerializedName("image")
        IMAGE,

        NONE;

        companion object
    }

    /**
     * JSON values other than menu, vertical and horizontal deserialize to null, which is why the
     * type field is nullable.
     */
    enum class BannerLayoutType {
        @SerializedName("menu")
        MENU,

        @SerializedName("vertical")
        VERTICAL,

        @SerializedName("horizontal")
        HORIZONTAL;

        companion object
    }
}
