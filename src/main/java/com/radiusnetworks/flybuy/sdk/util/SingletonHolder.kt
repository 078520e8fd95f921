/*
 * Lazily builds one instance from a creator, with a volatile read first and a locked check second
 * so the creator runs once.
 */
package com.radiusnetworks.flybuy.sdk.util

import androidx.annotation.Keep

@Keep
open class SingletonHolder<out T:Any, in A>(creator: (A?) -> T) {
    private var creator: ((A?) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A? = null): T {
        instance?.let { return it }
        return synchronized(this) {
            // The argument matters only on the first call, and the creator is then dropped.
            instance ?: creator!!(arg).also {  instance = it; creator = null }
        }
    }
}
