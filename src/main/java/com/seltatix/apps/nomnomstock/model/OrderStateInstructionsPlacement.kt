/*
 * Maps three order-state instruction strings from JSON through Gson, for en route inactive, en
 * route active and arrived; an absent key keeps the empty-string default.
 */
package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName

data class OrderStateInstructionsPlacement(
    @field:SerializedName("en_route_inactive_state_instructions")
    val inactiveStateInstructions: String? = "",

    @field:SerializedName("en_route_active_state_instructions")
    val activeStateInstructions: String? = "",

    @field:SerializedName("arrived_state_instructions")
    val arrivedStateInstructions: String? = ""
)
