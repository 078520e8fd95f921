package utils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The lifecycle of the screen a view belongs to (its context's activity), known before it is attached. */
object ViewLifecycleOwners {

    /**
     * Null when the context leads to no activity or the activity has no lifecycle.
     */
    operator fun get(view: View): Lifecycle? = (view.context.findActivity() as? LifecycleOwner)?.lifecycle
}
