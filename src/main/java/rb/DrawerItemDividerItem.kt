package rb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/** A thin line between drawer rows. */
class DrawerItemDividerItem : a_2<DrawerItemDividerItem> {
    override val identifier: Long = -1
    override val isSelectable = false

    override fun c(): Any? = null

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.drawer_item_divider, parent, false)
}
