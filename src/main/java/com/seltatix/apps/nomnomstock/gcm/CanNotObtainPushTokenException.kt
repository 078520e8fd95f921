/*
 * Unchecked exception; the cause-only constructor takes its message from the cause, or uses empty.
 */
package com.seltatix.apps.nomnomstock.gcm

class CanNotObtainPushTokenException(message: String = "",error:Exception? = null): RuntimeException(message,error) {
    constructor(error:Exception? = null):this(error?.message ?: "",error)
}
