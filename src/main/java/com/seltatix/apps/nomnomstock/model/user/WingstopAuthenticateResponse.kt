package com.seltatix.apps.nomnomstock.model.user

import com.google.gson.annotations.SerializedName
import models.WingstopProfile

/**
 * Represents the response returned from the Wingstop authentication API.
 *
 * This class is used to deserialize JSON responses into strongly-typed models
 * for storing authentication credentials and associated user profile information.
 */
data class WingstopAuthenticateResponse(
    /** The authentication token returned with the response. */
    @SerializedName("token") private val authtoken: String? = null,

    /** The user object containing profile details. */
    @SerializedName("user") val wingstopUser: WingStopOloUser? = null
) {

    /**
     * Converts this response into a generic [WingstopProfile] model.
     *
     * @return A [WingstopProfile] object populated from the user of this response.
     */
    fun toProfile(): WingstopProfile {
        // Only the nested user is read; the top-level token field is not used, so authToken comes
        // from the user object and is null when that object is absent.
        return WingstopProfile(
            firstName = wingstopUser?.firstname,
            lastName = wingstopUser?.lastname,
            email = wingstopUser?.emailaddress,
            authToken = wingstopUser?.authtoken
        )
    }
}
