package com.seltatix.apps.nomnomstock.model.user

import com.google.gson.annotations.SerializedName
import models.UserInfo

/**
 * Represents a Wingstop OLO (online ordering) user profile.
 *
 * This class is used to deserialize the `"user"` field inside a Wingstop authentication response.
 * It contains both top-level user details and a nested [nomnom] object.
 */
data class WingStopOloUser(
    /** Auth token for this user (OLO-specific). */
    @SerializedName("authtoken") val authtoken: String? = null,

    /** Private internal field for card suffix. */
    @SerializedName("cardsuffix") private val cardsuffix: String? = null,

    /** User's email address. */
    @SerializedName("emailaddress") val emailaddress: String? = null,

    /** User's first name. */
    @SerializedName("firstname") val firstname: String? = null,

    /** User's last name. */
    @SerializedName("lastname") val lastname: String? = null,

    /** Private internal user GUID field. */
    @SerializedName("userguid") private val userguid: String? = null,

    /** Nested NomNom user object. */
    @SerializedName("nomnom") val nomnom: NomnomUser? = NomnomUser()
) {

    /**
     * Converts this OLO user into a generic [UserInfo] object.
     *
     * @return A [UserInfo] instance with non-null fallbacks.
     */
    fun toUserInfo(): UserInfo {
        // Every missing field becomes an empty string, so callers cannot tell an absent value from
        // a blank one. The userguid and nomnom fields are not carried over into the result.
        return UserInfo(
            authToken = authtoken ?: "",
            firstName = firstname ?: "",
            lastName = lastname ?: "",
            cardSuffix = cardsuffix ?: "",
            emailAddress = emailaddress ?: ""
        )
    }
}
