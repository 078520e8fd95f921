package com.seltatix.apps.nomnomstock.model

import j6.c_2

/**
 * One text per en-route state; a missing key keeps the empty-string default, though the JSON may
 * still supply null.
 */
data class OrderStateInstructionsPlacement(
    @field:c_2("en_route_inactive_state_instructions")
    val inactiveStateInstructions: String? = "",

    @field:c_2("en_route_active_state_instructions")
    val activeStateInstructions: String? = "",

    @field:c_2("arrived_state_instructions")
    val arrivedStateInstructions: String? = ""
)
