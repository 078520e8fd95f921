package rb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/** The title of a drawer section, read out by accessibility services as [accessibilityText]. */
class DrawerItemSectionHeader(private val title: String, private val accessibilityText: String) :
    a_2<DrawerItemSectionHeader> {
    override val identifier: Long = -1
    override val isSelectable = false

    override fun c(): Any? = null

    override fun createView(parent: ViewGroup): View {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_section_header, parent, false)
        val text = row.findViewById<TextView>(R.id.drawerItemName)
        text.text = title
        text.contentDescription = accessibilityText
        return row
    }
}
