/*
 * Builds a new JSONObject from a ContactOptions, writing its opt-in, upsell, email-receipt and
 * follow-up settings under four lowercase keys.
 */
package com.seltatix.apps.nomnomstock.model.utils

import com.seltatix.NomNomCoreSDK.Models.ContactOptions
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun ContactOptions.toJsonObject(): JSONObject {
    return JSONObject().apply {
        put("optin", optIn)
        put("upsell", upsell)
        put("emailreceipts", emailReceipts)
        put("followups", followUps)
    }
}
