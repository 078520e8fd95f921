package drawer

import android.app.Activity
import android.content.Context
import android.view.View
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.views.login.LogInActivity
import navigation.ActivityNavigator

/** The drawer's header for a user who is not signed in; a tap opens the sign-in. */
class DrawerItemProfileLoggedOutHeader(private val context: Context) :
    AbstractDrawerItem<DrawerItemProfileLoggedOutHeader, DrawerItemSectionHeader.ViewHolder>() {

    /**
     * Not selectable, so a tap opens sign-in without leaving this row marked as the chosen drawer
     * item.
     */
    init {
        isSelectable = false
        onDrawerItemClickListener = object : Drawer.OnDrawerItemClickListener {
            override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                // The context must be an Activity; any other context makes this cast fail when the
                // header is tapped.
                ActivityNavigator.start(context as Activity, LogInActivity::class.java)
                // True tells the drawer the click has been handled.
                return true
            }
        }
    }

    /**
     * The same type and layout as DrawerItemSectionHeader, so rows are recycled between the two;
     * that is why bindView clears the description.
     */
    override val type: Int
        get() = R.layout.drawer_item_section_header

    override val layoutRes: Int
        get() = R.layout.drawer_item_section_header

    override fun getViewHolder(v: View) = DrawerItemSectionHeader.ViewHolder(v)

    override fun bindView(holder: DrawerItemSectionHeader.ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.name.setText(R.string.drawerLoggedOutHeader)
        // the row is shared with section headers, whose description this one must not keep
        holder.name.contentDescription = null
    }
}
