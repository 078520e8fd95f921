package helpers

/** A one-time event value: consume() hands it out once, then null. */
class Result<T>(private var value: T?) {

    fun consume(): T? {
        val current = value
        value = null
        return current
    }
}
