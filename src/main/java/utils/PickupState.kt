package utils

/** Where an order stands for its handoff: still being made, ready (or handed over), or canceled. */
enum class PickupState {
    /**
     * Closed stands for canceled only; a handed-over order is Ready.
     */
    Preparing, Ready, Closed
}
