package com.seltatix.apps.nomnomstock.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import json.JsonField

/**
 * Both fields default to empty JsonObjects, so a missing key still yields a non-null object
 * callers can read.
 */
@Keep
data class ForcedUpdate(
    @field:JsonField("force_update")
    val force_update: JsonObject = JsonObject(),

    @field:JsonField("update")
    val update: JsonObject = JsonObject()
)
