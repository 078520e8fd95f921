package drawer

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mobilaurus.wingstopandroid.R

/** The drawer's footer with the app's name. */
class DrawerItemFooter(context: Context) :
    AbstractDrawerItem<DrawerItemFooter, DrawerItemFooter.ViewHolder>() {
    /**
     * Read once when the item is made.
     */
    private val appName = context.getString(R.string.app_name)

    init {
        isEnabled = false
        isSelectable = false
    }

    /**
     * DrawerItemFooterInfo uses the same type, so its rows reuse this holder and must keep the
     * same layout.
     */
    override val type: Int
        get() = R.layout.drawer_item_footer

    override val layoutRes: Int
        get() = R.layout.drawer_item_footer

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        // Set on each bind, since the holder may last have shown the version row.
        holder.name.text = appName
    }

    /** A footer row's text; also the row of [DrawerItemFooterInfo], which has the same layout and type. */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.drawerItemName)
    }
}
