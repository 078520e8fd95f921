/*
 * Gson model for a dashboard card: visibility, a version, a title and subtitle, up to two actions
 * and a main image. Every property has a private setter, so after parsing the object is read-only
 * to callers. A missing JSON field stays at its default, which is false, 0 or null. equals and
 * hashCode cover all seven fields, including the private version.
 */
package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName

class DashboardMarketingPlacement {
    @SerializedName("is_hidden")
    var isHidden = false
        private set

    @SerializedName("version")
    private var version = 0

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    /**
     * The JSON key "action" fills action1, and "action2" fills the second slot.
     */
    @SerializedName("action")
    var action1: MarketingPlacementAction? = null
        private set

    @SerializedName("action2")
    var action2: MarketingPlacementAction? = null
        private set

    @SerializedName("main_image_path")
    var mainImagePath: MarketingPlacementImage? = null
        private set

    /**
     * Each field is compared in declaration order, and the actions are compared with
     * MarketingPlacementAction's own field-by-field equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardMarketingPlacement) return false

        if (isHidden != other.isHidden) return false
        if (version != other.version) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (action1 != other.action1) return false
        if (action2 != other.action2) return false
        if (mainImagePath != other.mainImagePath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isHidden) 1 else 0
        result = 31 * result + version
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (action1?.hashCode() ?: 0)
        result = 31 * result + (action2?.hashCode() ?: 0)
        result = 31 * result + (mainImagePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DashboardMarketingPlacement(isHidden=$isHidden, version=$version, title=$title, subtitle=$subtitle, action1=$action1, action2=$action2, mainImagePath=$mainImagePath)"
    }

}
