package review

/** Told when a popup (the review prompt) goes away. */
interface PopupDismissListener {
    /**
     * Called after the popup has closed, whichever way it was closed.
     */
    fun onDismiss()
}
