package rb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/** The drawer's footer with the app's name. */
class DrawerItemFooter(private val context: Context) : a_2<DrawerItemFooter> {
    override val identifier: Long = -1
    override val isSelectable = false

    override fun c(): Any? = null

    override fun createView(parent: ViewGroup): View {
        val row = LayoutInflater.from(context).inflate(R.layout.drawer_item_footer, parent, false)
        row.findViewById<TextView>(R.id.drawerItemName).setText(R.string.app_name)
        return row
    }
}
