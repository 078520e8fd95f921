/*
 * Ties an SdkError to an enum whose constants its numeric code indexes by ordinal.
 */
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType

class GenericSdkError<T : Enum<T>>(type: ResponseEventType, code: Int, messages: Map<String, List<String>>) : SdkError(type, code, messages)

/**
 * A code outside the enum's ordinal range throws.
 */
inline fun <reified T : Enum<T>> GenericSdkError<T>.errorType() = enumValues<T>()[code]
