package rb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/** The drawer's last row with the app's version. */
class DrawerItemFooterInfo(private val context: Context) : a_2<DrawerItemFooterInfo> {
    override val identifier: Long = -1
    override val isSelectable = false

    override fun c(): Any? = null

    override fun createView(parent: ViewGroup): View {
        val row = LayoutInflater.from(context).inflate(R.layout.drawer_item_footer, parent, false)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        row.findViewById<TextView>(R.id.drawerItemName).text =
            context.getString(R.string.drawerVersion, version ?: "")
        return row
    }
}
