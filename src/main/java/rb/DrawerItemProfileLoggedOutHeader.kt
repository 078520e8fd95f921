package rb

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.views.login.LogInActivity
import j8.a_2
import navigation.ActivityNavigator

/** The drawer's header for a user who is not signed in; a tap opens the sign-in. */
class DrawerItemProfileLoggedOutHeader(private val context: Context) : a_2<DrawerItemProfileLoggedOutHeader> {
    override val identifier: Long = -1
    override val isSelectable = false

    override fun c(): Any? = null

    override fun createView(parent: ViewGroup): View {
        val row = LayoutInflater.from(context).inflate(R.layout.drawer_item_section_header, parent, false)
        row.findViewById<TextView>(R.id.drawerItemName).setText(R.string.drawerLoggedOutHeader)
        row.setOnClickListener { ActivityNavigator.start(context as Activity, LogInActivity::class.java) }
        return row
    }
}
