/*
 * Holds the curbside instructions for two kinds of order, one for ASAP orders and one for orders
 * scheduled for a time, and both are read from JSON. Callers pick one with getOrderInstructions.
 * Either result can be null if the JSON omitted it.
 */
package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName

class CurbsideOrderInstructionsPlacement {
    @SerializedName("asap_order")
    private var asapOrder: OrderInstructionsPlacement? = null

    @SerializedName("time_order")
    private var timeOrder: OrderInstructionsPlacement? = null

    /**
     * false selects timeOrder. No third case exists, so every order that is not ASAP gets the
     * timed instructions.
     */
    fun getOrderInstructions(isASAP: Boolean): OrderInstructionsPlacement? {
        return if (isASAP) {
            asapOrder
        } else timeOrder
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurbsideOrderInstructionsPlacement) return false

        if (asapOrder != other.asapOrder) return false
        if (timeOrder != other.timeOrder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = asapOrder?.hashCode() ?: 0
        result = 31 * result + (timeOrder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurbsideOrderInstructionsPlacement(asapOrderInstructions=$asapOrder, timeOrderInstructions=$timeOrder)"
    }


}
