/*
 * Models an SDK failure as a response event type, a numeric code and per-key message lists, and
 * can be built from exceptions.
 */
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType

open class SdkError(
    val type: ResponseEventType,
    val code: Int,
    private val messages: Map<String, List<String>>
) {
    open fun description() = userError()

    /**
     * All lists are flattened in map order into newline-separated lines, so an empty map gives an
     * empty string.
     */
    open fun userError() = messages.values.joinToString(separator = "\n") {
        it.joinToString(separator = "\n")
    }
}

fun ResponseEventType.toSdkError(code: Int, messages: Map<String, List<String>>) =
    SdkError(this, code, messages)

fun Exception.toSdkError() =
    localizedMessage?.let {
        SdkError(
            ResponseEventType.FAILED, this.hashCode(),
            mapOf(this::class.java.simpleName to listOf(it))
        )
    } ?: ResponseEventType.FAILED.toSdkError(
        -1,
        mapOf("unknown_error" to listOf("Unknown Error"))
    )

inline fun <reified T : Enum<T>> toEnum(value: Int) = enumValues<T>()[value]
inline fun <reified T : Enum<T>> T.toInt() = ordinal
