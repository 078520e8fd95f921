package rb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/** A drawer row with a name that the user can choose; its tag tells the screen what was chosen. */
class DrawerItemPrimary : a_2<DrawerItemPrimary> {
    private var name: String? = null
    private var tag: Any? = null
    override var identifier: Long = -1
        private set
    override val isSelectable = true

    /** Sets the name shown. */
    fun z(name: String) = apply { this.name = name }

    /** Sets the tag. */
    fun x(tag: Any) = apply { this.tag = tag }

    /** Sets the identifier. */
    fun l(identifier: Int) = apply { this.identifier = identifier.toLong() }

    override fun c(): Any? = tag

    override fun createView(parent: ViewGroup): View {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_primary, parent, false)
        row.findViewById<TextView>(R.id.drawerItemName).text = name
        return row
    }
}
