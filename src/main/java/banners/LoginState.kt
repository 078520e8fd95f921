package banners

/** Who is looking, for content chosen by it: a guest, a signed-in user yet to order, or one who has. */
enum class LoginState {
    GUEST,
    /**
     * Signed in with no order placed yet; RETURNING has ordered.
     */
    FIRST_TIME,
    RETURNING
}
