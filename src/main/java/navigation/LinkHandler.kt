package navigation

/** Where a marketing placement's link leads: the store list, or nowhere the app knows. */
class LinkHandler {
    /**
     * Only Stores makes the confirmation dialog's action open the store list.
     */
    enum class LinkType {
        Stores,
        Unknown
    }
}
