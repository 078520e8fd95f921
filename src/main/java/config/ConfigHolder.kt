package config
import backend.OrderingBackend
import com.google.gson.Gson
import com.seltatix.apps.nomnomstock.model.cms.CmsFeatureResponse

/** The configuration the app runs with: the content service's feature flags, read once. */
object ConfigHolder {

    /** One "name: on" or "name: off" line per feature flag. */
    @JvmField
    val config: Lazy<CharSequence> = lazy {
        // Runs on the first read of config, on the reading thread, which waits for the backend;
        // later reads reuse the text.
        val features = Gson().fromJson(OrderingBackend.get().getContent("features"), CmsFeatureResponse::class.java)
        // A flag shows "on" only when enabled and isActive are both true; a null counts as off.
        features.content.orEmpty().joinToString("\n") {
            "${it.name}: ${if (it.enabled == true && it.isActive == true) "on" else "off"}"
        }
    }
}
