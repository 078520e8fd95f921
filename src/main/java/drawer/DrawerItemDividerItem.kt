/*
 * A disabled, non-selectable drawer row that only shows the divider layout and binds no data.
 */
package drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mobilaurus.wingstopandroid.R

/** A thin line between drawer rows. */
class DrawerItemDividerItem : AbstractDrawerItem<DrawerItemDividerItem, DrawerItemDividerItem.ViewHolder>() {

    init {
        isEnabled = false
        isSelectable = false
    }

    /**
     * The layout id serves as the view type, so dividers recycle only into divider holders.
     */
    override val type: Int
        get() = R.layout.drawer_item_divider

    override val layoutRes: Int
        get() = R.layout.drawer_item_divider

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
