package helpers

/** How the order reaches the customer: brought to them, or fetched at the store (pickup, curbside). */
enum class OrderType {
    Delivery, Carryout, Unknown
}
