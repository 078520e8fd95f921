package utils

/** A value handed to an observer once: content() gives it the first time and null after. */
class Result<T>(private val value: T) {

    private var handled = false

    fun content(): T? {
        // Later calls get null, even from another observer.
        if (handled) return null
        handled = true
        return value
    }
}
