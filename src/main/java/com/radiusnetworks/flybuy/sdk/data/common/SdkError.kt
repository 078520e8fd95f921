package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType

open class SdkError(
    val type: ResponseEventType,
    val code: Int,
    private val messages: Map<String, List<String>>
) {
    open fun description() = userError()

    /**
     * Flattens every field's messages into one newline-separated string, dropping the keys; empty
     * map gives "".
     */
    open fun userError() = messages.values.joinToString(separator = "\n") {
        it.joinToString(separator = "\n")
    }
}
