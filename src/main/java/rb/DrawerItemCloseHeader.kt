package rb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/** The drawer's top row with its close button. */
class DrawerItemCloseHeader(private val context: Context, private val onClose: () -> Unit) :
    a_2<DrawerItemCloseHeader> {
    override val identifier: Long = -1
    override val isSelectable = false

    override fun c(): Any? = null

    override fun createView(parent: ViewGroup): View {
        val row = LayoutInflater.from(context).inflate(R.layout.drawer_item_close_header, parent, false)
        row.findViewById<View>(R.id.drawerCloseButton).setOnClickListener { onClose() }
        return row
    }
}
