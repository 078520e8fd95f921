/*
 * Describes a tappable marketing action: label, colours as hex strings, a link type, an order mode
 * and a url. The colour properties parse their hex string on every read and give null instead of
 * throwing. getLinkType reduces the raw link_type string to a LinkType. equals, hashCode and
 * toString use the raw hex strings, not the parsed colours.
 */
package com.seltatix.apps.nomnomstock.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import logging.Logger
import navigation.LinkHandler.LinkType

class MarketingPlacementAction(
    @field:SerializedName("text") val text: String? = "",

    @field:SerializedName("text_color_hex") private val textColorHex: String? = "",
    @field:SerializedName("background_color_hex") private val backgroundColorHex: String? = "",
    @field:SerializedName("outline_color_hex") private val outlineColorHex: String? = "",
    @field:SerializedName("link_type") private val linkType: String? = "",
    @field:SerializedName("order_mode") val orderMode: String? = "",
    @field:SerializedName("url") val url: String? = "",

    ) {
    /**
     * Nothing is cached, so each read parses again and logs again if the hex is bad.
     */
    val textColor: Int?
        get() = parseColor(textColorHex)
    val backgroundColor: Int?
        get() = parseColor(backgroundColorHex)
    val outlineColor: Int?
        get() = parseColor(outlineColorHex)

    /**
     * The match is exact and case-sensitive. Only "store" gives Stores, and null, the empty
     * default or "Store" give Unknown.
     */
    fun getLinkType(): LinkType {
        return if ("store" == linkType) {
            LinkType.Stores
        } else {
            LinkType.Unknown
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketingPlacementAction) return false

        if (text != other.text) return false
        if (textColorHex != other.textColorHex) return false
        if (backgroundColorHex != other.backgroundColorHex) return false
        if (outlineColorHex != other.outlineColorHex) return false
        if (linkType != other.linkType) return false
        if (orderMode != other.orderMode) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (textColorHex?.hashCode() ?: 0)
        result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
        result = 31 * result + (outlineColorHex?.hashCode() ?: 0)
        result = 31 * result + (linkType?.hashCode() ?: 0)
        result = 31 * result + (orderMode?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarketingPlacementAction(text=$text, textColorHex=$textColorHex, backgroundColorHex=$backgroundColorHex, outlineColorHex=$outlineColorHex, linkType=$linkType, orderMode=$orderMode, url=$url)"
    }

    companion object {
        /**
         * Color.parseColor takes forms such as "#FF0000", which gives opaque red 0xFFFF0000. Any
         * exception it throws for input it rejects is caught, and its message goes to Logger.log.
         * Then null is returned, so callers must supply their own fallback colour.
         */
        fun parseColor(color: String?): Int? {
            return try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Logger.log(e.localizedMessage)
                null
            }
        }
    }
}
