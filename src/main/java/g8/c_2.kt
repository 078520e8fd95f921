package g8

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.mobilaurus.wingstopandroid.R
import j8.a_2

/**
 * Builds the side drawer ([b_2]) of a screen: the activity, its toolbar (whose navigation icon opens
 * the drawer), the items, the listeners. Building again on the same screen replaces the items.
 */
class c_2 {
    private var activity: Activity? = null
    private var toolbar: Toolbar? = null
    private val items = mutableListOf<a_2<*>>()
    private var clickListener: b_2.a_2? = null
    private var navigationListener: b_2.b_3? = null
    private var closeOnClick = false
    private var belowStatusBar = false

    /** The screen the drawer goes on. */
    fun q(activity: Activity) = apply { this.activity = activity }

    /** The toolbar whose navigation icon opens the drawer. */
    fun u(toolbar: Toolbar?) = apply { this.toolbar = toolbar }

    /** Adds items at the end. */
    fun a(vararg drawerItems: a_2<*>) = apply { items.addAll(drawerItems) }

    /** The listener for row clicks. */
    fun s(listener: b_2.a_2) = apply { clickListener = listener }

    /** Whether a row click closes the drawer. */
    fun o(close: Boolean) = apply { closeOnClick = close }

    /** The listener for the toolbar's navigation icon. */
    fun t(listener: b_2.b_3) = apply { navigationListener = listener }

    /** Whether the slider starts below the status bar. */
    fun p(below: Boolean) = apply { belowStatusBar = below }

    fun b(): b_2 {
        val activity = checkNotNull(activity) { "The drawer needs its activity" }
        val layout = drawerLayout(activity)
        val rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val slider = ScrollView(activity).apply {
            id = R.id.drawerSlider
            setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
            if (belowStatusBar) fitsSystemWindows = true
            addView(rows)
        }
        layout.findViewById<View>(R.id.drawerSlider)?.let { layout.removeView(it) }
        val width = (300 * activity.resources.displayMetrics.density).toInt()
        layout.addView(slider, DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.START))
        val drawer = b_2(layout, slider, rows, items.toList(), clickListener, closeOnClick)
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_drawer_menu)
            navigationContentDescription = activity.getString(R.string.openDrawer)
            setNavigationOnClickListener { view ->
                if (navigationListener?.y0(view) != true) drawer.i()
            }
        }
        return drawer
    }

    /** The DrawerLayout around the screen's content, made on the first build. */
    private fun drawerLayout(activity: Activity): DrawerLayout {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val existing = content.getChildAt(0)
        if (existing is DrawerLayout) return existing
        content.removeView(existing)
        val layout = DrawerLayout(activity).apply { id = R.id.drawerLayout }
        layout.addView(existing, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        content.addView(layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }
}
