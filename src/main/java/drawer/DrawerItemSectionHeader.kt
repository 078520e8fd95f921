package drawer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mobilaurus.wingstopandroid.R

/** The title of a drawer section, read out by accessibility services as [accessibilityText]. */
class DrawerItemSectionHeader(private val title: String, private val accessibilityText: String) :
    AbstractDrawerItem<DrawerItemSectionHeader, DrawerItemSectionHeader.ViewHolder>() {

    init {
        // Disabled and not selectable: a section header takes no taps and is never shown as
        // chosen.
        isEnabled = false
        isSelectable = false
    }

    /**
     * Shared with DrawerItemProfileLoggedOutHeader, so a recycled row may arrive here with that
     * header's text; both fields are set on every bind.
     */
    override val type: Int
        get() = R.layout.drawer_item_section_header

    override val layoutRes: Int
        get() = R.layout.drawer_item_section_header

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.name.text = title
        holder.name.contentDescription = accessibilityText
    }

    /**
     * A section header row's text; also the row of [DrawerItemProfileLoggedOutHeader], which has
     * the same layout and type.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.drawerItemName)
    }
}
