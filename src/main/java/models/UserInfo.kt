package models

/** A signed-in user's details from the authentication service. */
data class UserInfo(
    val authToken: String,
    val firstName: String,
    val lastName: String,
    val cardSuffix: String,
    val emailAddress: String
)
