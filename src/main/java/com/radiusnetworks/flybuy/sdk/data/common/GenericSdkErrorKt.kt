package com.radiusnetworks.flybuy.sdk.data.common

/**
 * Reads code as an ordinal of T, so a code outside 0 until the entry count throws
 * IndexOutOfBoundsException.
 */
inline fun <reified T : Enum<T>> GenericSdkError<T>.errorType() = enumValues<T>()[code]
