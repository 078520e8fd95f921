package models

/** The profile an authentication response gives; any part may be missing. */
data class WingstopProfile(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val authToken: String?
)
