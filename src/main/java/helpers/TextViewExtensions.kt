package helpers

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows an HTML message whose links open when tapped. */
fun TextView.showLink(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Without LinkMovementMethod the links are shown but do not open on tap.
    movementMethod = LinkMovementMethod.getInstance()
}
