/*
 * A disabled drawer row that shows the version text, formatted once at construction from the
 * package's versionName. It reuses DrawerItemFooter's layout and view holder. Because its type is
 * the same layout id, its rows and plain footer rows share recycled holders, and each bind
 * overwrites the text.
 */
package drawer

import android.content.Context
import android.view.View
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mobilaurus.wingstopandroid.R

/** The drawer's last row with the app's version. */
class DrawerItemFooterInfo(context: Context) :
    AbstractDrawerItem<DrawerItemFooterInfo, DrawerItemFooter.ViewHolder>() {
    /**
     * A missing versionName is formatted into the drawerVersion string as an empty string.
     */
    private val versionText = context.getString(R.string.drawerVersion,
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")

    init {
        isEnabled = false
        isSelectable = false
    }

    override val type: Int
        get() = R.layout.drawer_item_footer

    override val layoutRes: Int
        get() = R.layout.drawer_item_footer

    override fun getViewHolder(v: View) = DrawerItemFooter.ViewHolder(v)

    override fun bindView(holder: DrawerItemFooter.ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.name.text = versionText
    }
}
