package decorations

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.mobilaurus.wingstopandroid.R

/** A divider line between the product rows of an order. */
class OrderProductItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    init {
        // If the drawable cannot be loaded, DividerItemDecoration's default divider stays.
        ContextCompat.getDrawable(context, R.drawable.divider)?.let { setDrawable(it) }
    }
}
