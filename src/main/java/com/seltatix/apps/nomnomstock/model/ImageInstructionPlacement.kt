/*
 * Pairs an image path with instruction text from JSON. Both are nullable, so the getters may
 * return null even though the constructor defaults are empty strings.
 */
package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName

class ImageInstructionPlacement(
    @field:SerializedName("image_path") private val imagePath: String? = "",
    @field:SerializedName("instruction") private val instruction: String? = ""
) {

    fun getImagePath(): String? {
        return imagePath
    }

    fun getInstruction(): String? {
        return instruction
    }


    /**
     * Two instances are equal when both strings match, and null is equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInstructionPlacement) return false

        if (imagePath != other.imagePath) return false
        if (instruction != other.instruction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imagePath?.hashCode() ?: 0
        result = 31 * result + (instruction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageInstructionPlacement(imagePath=$imagePath, instruction=$instruction)"
    }


}
