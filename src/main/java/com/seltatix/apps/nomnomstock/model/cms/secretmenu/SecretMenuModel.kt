package com.seltatix.apps.nomnomstock.model.cms.secretmenu

import j6.c_2

/**
 * Nested form of a banner: button and image settings are grouped per side, and ctaType and type
 * map to enums instead of raw strings.
 */
data class SecretMenuModel(
    @c_2("backgroundUrl") val backgroundUrl: String?,
    @c_2("backgroundColor") val backgroundColor: String?,
    @c_2("bannerLink") val bannerLink: String?,
    @c_2("buttonStyleLeft") val buttonStyleLeft: ButtonStyle?,
    @c_2("buttonStyleRight") val buttonStyleRight: ButtonStyle?,
    @c_2("ctaTypeLeft") val ctaTypeLeft: CtaType?,
    @c_2("ctaTypeRight") val ctaTypeRight: CtaType?,
    @c_2("imageStyleLeft") val imageStyleLeft: ImageStyle?,
    @c_2("imageStyleRight") val imageStyleRight: ImageStyle?,
    @c_2("subtitle") val subTitle: String?,
    @c_2("subtitleColor") val subTitleColor: String?,
    @c_2("title") val title: String?,
    @c_2("topImageUrl") val topImageUrl: String?,
    @c_2("titleColor") val titleColor: String?,
    @c_2("type") val type: BannerLayoutType?,
) {

    data class ButtonStyle(
        @c_2("link") val link: String?,
        @c_2("backgroundColor") val backgroundColor: String?,
        @c_2("text") val text: String?,
        @c_2("textColor") val textColor: String?,
    )

    data class ImageStyle(
        @c_2("link") val link: String?,
        @c_2("imageUrl") val imageUrl: String?,
    )

    /**
     * NONE has no serialized name, so it is never matched from JSON; it only exists when set in
     * code.
     */
    enum class CtaType {
        @c_2("button")
        BUTTON,

        @c_2("image")
        IMAGE,

        NONE;

        companion object
    }

    /**
     * A type value other than the three listed names gives no matching constant, so callers should
     * expect null here.
     */
    enum class BannerLayoutType {
        @c_2("menu")
        MENU,

        @c_2("vertical")
        VERTICAL,

        @c_2("horizontal")
        HORIZONTAL;

        companion object
    }
}
