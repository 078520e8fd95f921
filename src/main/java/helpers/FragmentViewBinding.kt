package helpers

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A Fragment property holding the binding of its current view, made again for each new view. */
fun <T> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var boundView: View? = null
        private var binding: T? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // requireView throws before onCreateView returns and after onDestroyView.
            val view = thisRef.requireView()
            // A recreated view gets a fresh binding; the old binding is never reused for it.
            if (view !== boundView) {
                binding = bind(view)
                boundView = view
            }
            return binding as T
        }
    }
