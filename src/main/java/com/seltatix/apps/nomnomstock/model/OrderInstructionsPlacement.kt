package com.seltatix.apps.nomnomstock.model

import j6.c_2

/**
 * Both lists default to empty, so a payload missing either key yields an empty list rather than
 * null.
 */
data class OrderInstructionsPlacement(
    @field:c_2("instructions")
    val instructions: ArrayList<ImageInstructionPlacement> = arrayListOf(),

    @field:c_2("flybuy_instructions")
    val flyBuyInstructions: ArrayList<ImageInstructionPlacement> = arrayListOf()

)
