package j8

import android.view.View
import android.view.ViewGroup

/** An item of the side drawer (g8.b_2): its row view, its tag and the identifier it is found by. */
interface a_2<T> {

    /** The item's tag, set by whoever built the item. */
    fun c(): Any?

    /** The identifier the drawer finds the item by; -1 when it has none. */
    val identifier: Long

    /** Whether a click on the row selects it and reaches the drawer's click listener. */
    val isSelectable: Boolean

    /** A new row view for this item; one item may stand in the drawer more than once. */
    fun createView(parent: ViewGroup): View
}
