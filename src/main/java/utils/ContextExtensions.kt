package utils
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is or wraps (a view's context may be a theme wrapper); null if none. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Stops at the first context that wraps nothing, so an application context gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
