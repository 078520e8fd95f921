package com.seltatix.apps.nomnomstock.model.user

import j6.c_2
import models.UserInfo

/**
 * Represents a Wingstop OLO (online ordering) user profile.
 *
 * This class is used to deserialize the `"user"` field inside a Wingstop authentication response.
 * It contains both top-level user details and a nested [nomnom] object.
 */
data class WingStopOloUser(
    /** Auth token for this user (OLO-specific). */
    @c_2("authtoken") val authtoken: String? = null,

    /** Private internal field for card suffix. */
    @c_2("cardsuffix") private val cardsuffix: String? = null,

    /** User's email address. */
    @c_2("emailaddress") val emailaddress: String? = null,

    /** User's first name. */
    @c_2("firstname") val firstname: String? = null,

    /** User's last name. */
    @c_2("lastname") val lastname: String? = null,

    /** Private internal user GUID field. */
    @c_2("userguid") private val userguid: String? = null,

    /** Nested NomNom user object. */
    @c_2("nomnom") val nomnom: NomnomUser? = NomnomUser()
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
