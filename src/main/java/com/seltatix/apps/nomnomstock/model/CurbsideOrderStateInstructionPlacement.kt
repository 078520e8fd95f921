/*
 * Holds curbside order-state settings from JSON: two durations in whole minutes plus
 * per-order-type state instructions. The getters turn the minutes into milliseconds for time
 * arithmetic, and getOrderStateInstructions picks instructions by ASAP versus timed.
 */
package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

class CurbsideOrderStateInstructionPlacement {
    /**
     * Minutes before the order is ready. It stays 0 when the JSON omits it, and then both
     * millisecond getters return 0.
     */
    @SerializedName("curbside_before_ready_activation_minutes")
    private var activationMinutes = 0

    @SerializedName("order_completed_tracking_off_minutes")
    private var trackingOffMinutes = 0

    @SerializedName("asap_order")
    private var asapOrderState: OrderStateInstructionsPlacement? = null

    @SerializedName("time_order")
    private var timeOrderState: OrderStateInstructionsPlacement? = null

    fun getOrderStateInstructions(isASAP: Boolean): OrderStateInstructionsPlacement? {
        return if (isASAP) asapOrderState else timeOrderState
    }

    /**
     * The Int is widened to Long before conversion, so 15 minutes gives 900000 ms and large minute
     * counts cannot overflow Int.
     */
    fun getActivationMillis(): Long {
        return TimeUnit.MINUTES.toMillis(activationMinutes.toLong())
    }

    fun getTrackingOffMillis(): Long {
        return TimeUnit.MINUTES.toMillis(trackingOffMinutes.toLong())
    }

    /**
     * Equality compares the raw minute values, not the converted milliseconds, together with both
     * instruction objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurbsideOrderStateInstructionPlacement) return false

        if (activationMinutes != other.activationMinutes) return false
        if (trackingOffMinutes != other.trackingOffMinutes) return false
        if (asapOrderState != other.asapOrderState) return false
        if (timeOrderState != other.timeOrderState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activationMinutes
        result = 31 * result + trackingOffMinutes
        result = 31 * result + (asapOrderState?.hashCode() ?: 0)
        result = 31 * result + (timeOrderState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurbsideOrderStateInstructionPlacement(activationMinutes=$activationMinutes, trackingOffMinutes=$trackingOffMinutes, asapOrderStateInstructions=$asapOrderState, timeOrderStateInstructions=$timeOrderState)"
    }


}
