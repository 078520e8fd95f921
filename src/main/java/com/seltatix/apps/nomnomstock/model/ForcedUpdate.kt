/*
 * Keeps the raw force_update and update JSON objects without interpreting them, and each defaults
 * to an empty JsonObject.
 */
package com.seltatix.apps.nomnomstock.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class ForcedUpdate(
    @field:SerializedName("force_update")
    val force_update: JsonObject = JsonObject(),

    @field:SerializedName("update")
    val update: JsonObject = JsonObject()
)
