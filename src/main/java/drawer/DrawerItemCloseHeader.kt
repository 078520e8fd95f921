/*
 * A drawer row whose only action is its close button, which calls the onClose callback given at
 * construction. The button's accessibility label is read from resources once when the item is
 * built and applied on each bind.
 */
package drawer

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mobilaurus.wingstopandroid.R

/** The drawer's top row with its close button. */
class DrawerItemCloseHeader(context: Context, private val onClose: () -> Unit) :
    AbstractDrawerItem<DrawerItemCloseHeader, DrawerItemCloseHeader.ViewHolder>() {
    private val closeDescription = context.getString(R.string.closeDrawer)

    init {
        // the row itself does nothing; its button closes the drawer
        isEnabled = false
        // Not selectable either, so a tap on the row never marks it as the drawer's current
        // selection.
        isSelectable = false
    }

    /**
     * The layout id doubles as the view type, so close headers recycle only into close-header
     * holders.
     */
    override val type: Int
        get() = R.layout.drawer_item_close_header

    override val layoutRes: Int
        get() = R.layout.drawer_item_close_header

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.closeButton.contentDescription = closeDescription
        // The listener is set again on every bind, because holders are recycled between items.
        holder.closeButton.setOnClickListener { onClose() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val closeButton: View = view.findViewById(R.id.drawerCloseButton)
    }
}
