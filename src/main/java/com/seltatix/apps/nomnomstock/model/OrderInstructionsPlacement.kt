/*
 * Maps the "instructions" and "flybuy_instructions" JSON arrays to lists through Gson; a key
 * absent from the payload leaves its list empty.
 */
package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName

data class OrderInstructionsPlacement(
    @field:SerializedName("instructions")
    val instructions: ArrayList<ImageInstructionPlacement> = arrayListOf(),

    @field:SerializedName("flybuy_instructions")
    val flyBuyInstructions: ArrayList<ImageInstructionPlacement> = arrayListOf()

)
