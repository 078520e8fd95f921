package g8

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout


/**
 * The side drawer built by [c_2]: a DrawerLayout around the screen's content with a slider of
 * items on the start side.
 */
class b_2 internal constructor(
    private val layout: DrawerLayout,
    private val slider: View,
    private val rows: LinearLayout,
    private val items: List<j8.a_2<*>>,
    private val clickListener: a_2?,
    private val closeOnClick: Boolean
) {

    /** Told when a selectable row is clicked; true when the click was handled. */
    interface a_2 {
        fun q1(view: View, position: Int, drawerItem: j8.a_2<*>): Boolean
    }

    /** Told when the toolbar's navigation icon is clicked; false lets the drawer open. */
    interface b_3 {
        fun y0(view: View): Boolean
    }

    private var selectedPosition = -1

    init {
        render()
    }

    /** The slider view. */
    fun f(): View? = slider

    /** Whether the drawer is open. */
    fun g(): Boolean = layout.isDrawerOpen(GravityCompat.START)

    /** Opens the drawer. */
    fun i() = layout.openDrawer(GravityCompat.START)

    /** Closes the drawer. */
    fun a() = layout.closeDrawer(GravityCompat.START)

    /** Selects the item with this identifier; fires the click listener when asked. */
    fun j(identifier: Int, fireOnClick: Boolean) {
        val position = items.indexOfFirst { it.identifier == identifier.toLong() }
        if (position < 0) return
        selectedPosition = position
        render()
        if (fireOnClick) clickListener?.q1(rows.getChildAt(position), position, items[position])
    }

    /** The item with this identifier, or null. */
    fun c(identifier: Long): j8.a_2<*>? = items.firstOrNull { it.identifier == identifier }

    /** Redraws the rows of this item. */
    fun k(item: j8.a_2<*>?) {
        if (item != null && items.contains(item)) render()
    }

    private fun render() {
        rows.removeAllViews()
        items.forEachIndexed { position, item ->
            val row = item.createView(rows)
            row.isSelected = position == selectedPosition
            if (item.isSelectable) {
                row.setOnClickListener { view -> onRowClick(view, position) }
            }
            rows.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun onRowClick(view: View, position: Int) {
        val handled = clickListener?.q1(view, position, items[position]) ?: false
        if (closeOnClick || !handled) a()
    }
}
